package net.minecraft;

// Stand-in for Minecraft's HopperBlockEntity.
public final class class_2614 {
    public static class_1263 method_11250(class_1937 level, class_2338 pos) {
        // Unlike Minecraft, this ignores entity containers and double chests.
        return level.method_8321(pos) instanceof class_1263 container ? container : null;
    }
}
