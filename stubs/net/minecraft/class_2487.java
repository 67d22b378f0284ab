package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's CompoundTag: named strings (type 8), ints (3), lists (9) and compounds (10).
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() { return 10; }

    public void method_10582(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void method_10566(String key, class_2520 tag) { values.put(key, tag); }

    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        // Every non-string, non-tag value counts as type 3 and type 99 never matches; Minecraft
        // also accepts 99 for any number.
        return value != null && (value instanceof class_2520 tag ? tag.getId() : value instanceof String ? 8 : 3) == type;
    }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).getId() == type)
            ? list : new class_2499();
    }
}
