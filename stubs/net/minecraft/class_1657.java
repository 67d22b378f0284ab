package net.minecraft;

// Stand-in for Minecraft's Player.
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;

    public class_1657(class_1937 level) { super(level); }

    public class_1661 getInventory() { return inventory; }

    /**
     * Minecraft resets this to the inventory menu, not null.
     */
    public void closeContainer() { field_7512 = null; }
}
