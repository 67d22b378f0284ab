package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's MenuScreens.
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> SCREENS = new HashMap<>();

    public interface class_3930<M extends class_1703, U extends class_465<?>> {
        U create(M menu, class_1661 inventory, class_2561 title);
    }

    public static <M extends class_1703, U extends class_465<?>> void method_17542(class_3917<? extends M> type,
                                                                               class_3930<M, U> constructor) {
        // A second registration replaces the first; Minecraft throws on a duplicate.
        SCREENS.put(type, constructor);
    }

    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_3930<M, ?> getConstructor(class_3917<M> type) {
        return (class_3930<M, ?>) SCREENS.get(type);
    }
}
