package net.minecraft;

// Stand-in for Minecraft's BlockItem.
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 properties) { super(properties); this.block = block; }

    public class_2248 getBlock() { return block; }
}
