/*
 * Declares the filter hopper block and its block item through two deferred registers in the
 * filterhopper namespace. Neither supplier builds anything until register() submits the registers.
 * The item supplier looks up FILTER_HOPPER, so the block has to resolve before the item is built.
 */
package dev.solnerex.filterhopper.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solnerex.filterhopper.block.FilterHopperBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7924;

public class ModBlocks {

    public static final DeferredRegister<class_2248> BLOCKS =
            DeferredRegister.create("filterhopper", class_7924.field_41254);

    // DeferredRegister<Item> needed for block items
    public static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create("filterhopper", class_7924.field_41197);

    /**
     * The block is built from default properties, with method_9629 given 3.0 and 4.8, plus a map
     * colour, a sound type and method_22488.
     */
    public static final RegistrySupplier<class_2248> FILTER_HOPPER =
            BLOCKS.register("filter_hopper",
                    () -> new FilterHopperBlock(
                            class_4970.class_2251.method_9637()
                                    .method_31710(class_3620.field_16023)
                                    .method_9629(3.0F, 4.8F)
                                    .method_9626(class_2498.field_11533)
                                    .method_22488()
                    )
            );

    /**
     * The item places FILTER_HOPPER and is listed in the creative tab class_7706.field_40198
     * through arch$tab.
     */
    public static final RegistrySupplier<class_1792> FILTER_HOPPER_ITEM =
            ITEMS.register("filter_hopper",
                    () -> new class_1747(
                            FILTER_HOPPER.get(),
                            new class_1792.class_1793().arch$tab(class_7706.field_40198)
                    )
            );

    /**
     * BLOCKS is submitted before ITEMS, matching the item's lookup of the block.
     */
    public static void register() {
        BLOCKS.register();
        ITEMS.register();
    }
}
