package net.minecraft;

// Stand-in for Minecraft's Containers.
public final class class_1264 {
    public static void method_5451(class_1937 level, class_2338 pos, class_1263 container) {
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5438(i);
            if (stack.method_7960()) continue;
            // Drops each whole stack at the block centre; Minecraft scatters random-sized pieces.
            level.addFreshEntity(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, stack.method_7971(stack.method_7947())));
        }
    }
}
