/*
 * Registers the filter hopper menu type in the filterhopper namespace as an extended menu. Its
 * factory is the FilterHopperMenu constructor that takes an id, a player inventory and a packet
 * buffer. Both the menu constructor and the client screen binding look this type up through
 * FILTER_HOPPER_MENU.
 */
package dev.solnerex.filterhopper.registry;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solnerex.filterhopper.inventory.FilterHopperMenu;

import net.minecraft.class_3917;
import net.minecraft.class_7924;

public class ModMenuTypes {

    public static final DeferredRegister<class_3917<?>> MENUS =
            DeferredRegister.create("filterhopper", class_7924.field_41207);

    public static final RegistrySupplier<class_3917<FilterHopperMenu>> FILTER_HOPPER_MENU =
            MENUS.register("filter_hopper",
                    () -> MenuRegistry.ofExtended(FilterHopperMenu::new)
            );

    public static void register() {
        MENUS.register();
    }
}
