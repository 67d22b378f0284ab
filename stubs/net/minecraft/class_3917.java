package net.minecraft;

import dev.architectury.registry.menu.MenuRegistry;

// Stand-in for Minecraft's MenuType.
public class class_3917<T extends class_1703> {
    private final MenuRegistry.ExtendedMenuTypeFactory<T> factory;

    public class_3917(MenuRegistry.ExtendedMenuTypeFactory<T> factory) { this.factory = factory; }

    /**
     * Minecraft's MenuType.create takes no buffer.
     */
    public T create(int containerId, class_1661 inventory, class_2540 buf) { return factory.create(containerId, inventory, buf); }
}
