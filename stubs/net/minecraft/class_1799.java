package net.minecraft;

import java.util.Objects;

// Stand-in for Minecraft's ItemStack: an item, a count and an optional custom name (its only tag here).
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2561 name;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    /**
     * Empty stacks give null here; Minecraft returns the air item.
     */
    public class_1792 getItem() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public int method_7914() { return item == null ? 64 : item.getMaxStackSize(); }

    public class_1799 method_7972() { return method_46651(count); }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.name = name;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = method_46651(Math.min(amount, method_7947()));
        method_7934(part.method_7947());
        return part;
    }

    public class_1799 setHoverName(class_2561 name) { this.name = name; return this; }

    public boolean method_7938() { return name != null; }

    public class_2561 method_7964() {
        if (name != null) return name;
        class_2960 id = new class_2960(String.valueOf(item));
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public static boolean method_7984(class_1799 a, class_1799 b) { return a.getItem() == b.getItem(); }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        // Compares only the custom name, the stack's only tag here; Minecraft compares the whole
        // tag.
        return method_7984(a, b) && Objects.equals(a.name, b.name);
    }

    public class_2487 method_7953(class_2487 tag) {
        tag.method_10582("id", method_7960() ? "minecraft:air" : item.toString());
        // Count is an int here; Minecraft stores it as a byte.
        tag.putInt("Count", method_7947());
        if (name != null) tag.method_10582("Name", class_2561.class_2562.method_10867(name));
        return tag;
    }

    public static class_1799 method_7915(class_2487 tag) {
        class_1792 item = class_2378.of(class_7924.field_41197).get(new class_2960(tag.method_10558("id")));
        class_1799 stack = new class_1799(item, tag.getInt("Count"));
        if (tag.method_10573("Name", 8)) stack.name = class_2561.class_2562.method_10877(tag.method_10558("Name"));
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() { return method_7947() + " " + item + (name != null ? " \"" + name.getString() + "\"" : ""); }
}
