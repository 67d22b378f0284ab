package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Language.
public final class class_2477 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void add(Map<String, String> translations) { TRANSLATIONS.putAll(translations); }

    public static String get(String key) { return TRANSLATIONS.getOrDefault(key, key); }
}
