package net.minecraft;

// Stand-in for Minecraft's BlockBehaviour.
public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) { this.properties = properties; }

    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block,
                            class_2338 fromPos, boolean isMoving) { } // most blocks ignore their neighbours

    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Unlike Minecraft, this does not first check that the state has a block entity.
        if (!state.method_27852(newState.method_26204())) level.removeBlockEntity(pos);
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public static class class_2251 {
        private class_3620 mapColor;
        private float destroyTime, explosionResistance;
        private class_2498 soundType;
        private boolean canOcclude = true;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 mapColor) { this.mapColor = mapColor; return this; }

        public class_2251 method_9629(float destroyTime, float resistance) { this.destroyTime = destroyTime; explosionResistance = resistance; return this; }

        public class_2251 method_9626(class_2498 soundType) { this.soundType = soundType; return this; }

        public class_2251 method_22488() { canOcclude = false; return this; }
    }
}
