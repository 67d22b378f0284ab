package dev.architectury.registry.registries;

import net.minecraft.class_2960;

import java.util.function.Supplier;

// Stand-in for Architectury's RegistrySupplier.
public class RegistrySupplier<T> implements Supplier<T> {
    final class_2960 id;
    T value;

    RegistrySupplier(class_2960 id) { this.id = id; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return value;
    }
}
