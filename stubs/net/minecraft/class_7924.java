package net.minecraft;

// Stand-in for Minecraft's Registries.
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = key("block_entity_type");
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = key("menu");

    private static <T> class_5321<class_2378<T>> key(String name) {
        return new class_5321<>(new class_2960("root"), new class_2960(name));
    }
}
