package net.minecraft;

// Stand-in for Minecraft's Entity.
public class class_1297 {
    private final class_1937 level;
    double x, y, z;
    private boolean removed;

    public class_1297(class_1937 level) { this.level = level; }

    public class_1937 method_37908() { return level; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean isAlive() { return !removed; }

    public void method_31472() {
        removed = true;
        level.entities.remove(this);
    }
}
