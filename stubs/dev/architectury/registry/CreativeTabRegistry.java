package dev.architectury.registry;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

// Stand-in for Architectury's CreativeTabRegistry.
public final class CreativeTabRegistry {
    private static final Map<class_5321<?>, List<Supplier<? extends class_1792>>> TABS = new HashMap<>();

    @SafeVarargs
    public static void append(class_5321<?> tab, Supplier<? extends class_1792>... items) {
        TABS.computeIfAbsent(tab, key -> new ArrayList<>()).addAll(List.of(items));
    }

    public static List<class_1792> contents(class_5321<?> tab) {
        return TABS.getOrDefault(tab, List.of()).stream().<class_1792>map(Supplier::get).toList();
    }
}
