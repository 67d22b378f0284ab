package net.minecraft;

import dev.architectury.registry.CreativeTabRegistry;

// Stand-in for Minecraft's Item and its Properties (with Architectury's arch$tab).
public class class_1792 {
    private final int maxStackSize;

    public class_1792(class_1793 properties) {
        maxStackSize = properties.maxStackSize;
        if (properties.tab != null) CreativeTabRegistry.append(properties.tab, () -> this);
    }

    public int getMaxStackSize() { return maxStackSize; }

    /**
     * Gives namespace:path here, while Minecraft's Item gives only the path.
     */
    @Override
    public String toString() { return String.valueOf(class_2378.of(class_7924.field_41197).getKey(this)); }

    public static class class_1793 {
        private int maxStackSize = 64;
        private class_5321<?> tab;

        public class_1793 stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

        public class_1793 arch$tab(class_5321<?> tab) { this.tab = tab; return this; }
    }
}
