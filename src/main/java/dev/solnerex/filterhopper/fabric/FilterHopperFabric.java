/*
 * Fabric entry point whose only job at startup is to call the shared FilterHopper.init().
 */
package dev.solnerex.filterhopper.fabric;

import dev.solnerex.filterhopper.FilterHopper;

import net.fabricmc.api.ModInitializer;

public class FilterHopperFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        FilterHopper.init();
    }
}
