package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's ContainerHelper.
public final class class_1262 {
    public static class_1799 method_5430(List<class_1799> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).method_7960() && amount > 0
            ? items.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_2487 tag, List<class_1799> items) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).method_7960()) continue;
            class_2487 entry = items.get(i).method_7953(new class_2487());
            // Writes Slot as an int, which the loader reads back as an int; Minecraft's
            // ContainerHelper stores it as a byte and reads it masked to 0–255.
            entry.putInt("Slot", i);
            list.add(entry);
        }
        tag.method_10566("Items", list);
    }

    public static void method_5429(class_2487 tag, List<class_1799> items) {
        class_2499 list = tag.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            int slot = list.method_10602(i).getInt("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, class_1799.method_7915(list.method_10602(i)));
        }
    }
}
