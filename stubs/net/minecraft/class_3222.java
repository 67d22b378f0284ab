package net.minecraft;

// Stand-in for Minecraft's ServerPlayer.
public class class_3222 extends class_1657 {
    private int containerCounter;

    public class_3222(class_1937 level) { super(level); }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
}
