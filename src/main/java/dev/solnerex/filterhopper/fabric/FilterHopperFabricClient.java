/*
 * Client-side Fabric entry point that binds the registered filter hopper menu type to a factory
 * building a FilterHopperScreen from each menu, player inventory and title.
 */
package dev.solnerex.filterhopper.fabric;

import dev.solnerex.filterhopper.registry.ModMenuTypes;
import dev.solnerex.filterhopper.screen.FilterHopperScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public class FilterHopperFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        class_3929.method_17542(
                ModMenuTypes.FILTER_HOPPER_MENU.get(),
                (menu, inventory, title) -> new FilterHopperScreen(menu, inventory, title)
        );
    }
}
