package net.minecraft;

// Stand-in for Minecraft's BlockStateProperties: ENABLED and the hopper's FACING, which never points up.
public final class class_2741 {
    public static final class_2746 field_12515 = new class_2746("enabled");
    public static final class_2753 field_12545 = new class_2753("facing", class_2350.field_11033,
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
}
