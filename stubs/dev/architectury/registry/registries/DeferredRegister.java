package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

// Stand-in for Architectury's DeferredRegister.
public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<Runnable> pending = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) { this.modId = modId; this.key = key; }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(new class_2960(modId, name));
        pending.add(() -> entry.value = class_2378.of(key).register(entry.id, supplier.get()));
        return entry;
    }

    public void register() { pending.forEach(Runnable::run); pending.clear(); }
}
