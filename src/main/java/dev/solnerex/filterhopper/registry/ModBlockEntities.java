/*
 * Registers the filter hopper block entity type under the filterhopper namespace, built with
 * FilterHopperBlockEntity's constructor and tied to the FILTER_HOPPER block.
 */
package dev.solnerex.filterhopper.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;

import net.minecraft.class_2591;
import net.minecraft.class_7924;

public class ModBlockEntities {

    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES =
            DeferredRegister.create("filterhopper", class_7924.field_41255);

    /**
     * The builder runs inside the supplier, so ModBlocks.FILTER_HOPPER must be resolvable when
     * this entry is created, and method_11034 is given null.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final RegistrySupplier<class_2591<FilterHopperBlockEntity>> FILTER_HOPPER_BE =
            BLOCK_ENTITIES.register("filter_hopper",
                    () -> class_2591.class_2592.method_20528(
                            FilterHopperBlockEntity::new,
                            ModBlocks.FILTER_HOPPER.get()
                    ).method_11034(null)
            );

    /**
     * Nothing is submitted until this call is made.
     */
    public static void register() {
        BLOCK_ENTITIES.register();
    }
}
