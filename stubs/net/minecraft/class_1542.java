package net.minecraft;

// Stand-in for Minecraft's ItemEntity.
public class class_1542 extends class_1297 {
    private class_1799 item;

    public class_1542(class_1937 level, double x, double y, double z, class_1799 item) {
        super(level); setPos(x, y, z); this.item = item;
    }

    public class_1799 method_6983() { return item; }

    public void method_6979(class_1799 item) { this.item = item; }
}
