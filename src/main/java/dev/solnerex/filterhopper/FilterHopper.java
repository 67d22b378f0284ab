/*
 * Runs common startup. It logs, then registers blocks, block entities, menu types and packets in
 * that order. Finally it appends the filter hopper item to a creative tab, after
 * ModBlocks.register has run.
 */
package dev.solnerex.filterhopper;

import dev.architectury.registry.CreativeTabRegistry;
import dev.solnerex.filterhopper.network.FilterPackets;
import dev.solnerex.filterhopper.registry.ModBlockEntities;
import dev.solnerex.filterhopper.registry.ModBlocks;
import dev.solnerex.filterhopper.registry.ModMenuTypes;

import net.minecraft.class_7706;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FilterHopper {
    public static final String MOD_ID = "filterhopper";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public static void init() {
        LOGGER.info("Filter Hopper initializing...");

        ModBlocks.register();
        ModBlockEntities.register();
        ModMenuTypes.register();
        FilterPackets.register();

        // Add item to creative tab
        CreativeTabRegistry.append(
            class_7706.field_40198,
            ModBlocks.FILTER_HOPPER_ITEM
        );
    }
}
