package net.minecraft;

import com.google.gson.Gson;

// Stand-in for Minecraft's Component.
public record class_2561(String text, String translate) {
    public static class_2561 method_43470(String text) { return new class_2561(text, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    public String getString() { return text != null ? text : class_2477.get(translate); }

    public static class class_2562 {
        private static final Gson GSON = new Gson();

        public static String method_10867(class_2561 component) { return GSON.toJson(component); }

        public static class_2561 method_10877(String json) { return GSON.fromJson(json, class_2561.class); }
    }
}
