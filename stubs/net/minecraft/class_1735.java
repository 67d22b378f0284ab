package net.minecraft;

// Stand-in for Minecraft's Slot: one container slot shown in a menu at x (field_7873), y (field_7872).
public class class_1735 {
    private final class_1263 container;
    private final int slot;
    public final int field_7873, field_7872;
    public int index;

    public class_1735(class_1263 container, int slot, int x, int y) { this.container = container; this.slot = slot; field_7873 = x; field_7872 = y; }

    public class_1799 method_7677() { return container.method_5438(slot); }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public void method_7673(class_1799 stack) { container.method_5447(slot, stack); method_7668(); }

    public void method_7668() { container.method_5431(); }

    public class_1799 remove(int amount) { return container.method_5434(slot, amount); }

    public boolean method_7680(class_1799 stack) { return true; }

    public boolean method_7674(class_1657 player) { return true; }

    public int method_7675() { return container.method_5444(); }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }
}
