package net.minecraft;

// Stand-in for Minecraft's CreativeModeTabs.
public final class class_7706 {
    public static final class_5321<?> field_40198 =
        new class_5321<>(new class_2960("creative_mode_tab"), new class_2960("redstone_blocks"));
}
