/*
 * Checks what the two entry points leave behind once Game's start() has run: the main one's
 * registrations under filterhopper:filter_hopper, its set_filter receiver and its creative tab
 * entry, and the client one's screen for the menu type. The registries are static, so these hold
 * whichever tests ran first.
 */
package dev.solnerex.filterhopper;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.CreativeTabRegistry;
import dev.solnerex.filterhopper.block.FilterHopperBlock;
import dev.solnerex.filterhopper.inventory.FilterHopperMenu;
import dev.solnerex.filterhopper.registry.ModBlockEntities;
import dev.solnerex.filterhopper.registry.ModBlocks;
import dev.solnerex.filterhopper.registry.ModMenuTypes;
import dev.solnerex.filterhopper.screen.FilterHopperScreen;
import game.Game;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The two start jobs, through the entry points that fabric.mod.json names. */
class StartTest {
    private final Game game = new Game();

    @Test
    void mainEntryPointRegistersBlockItemBlockEntityMenuPacketAndTab() {
        class_2248 block = class_2378.of(class_7924.field_41254).get(Game.FILTER_HOPPER);
        assertInstanceOf(FilterHopperBlock.class, block);
        // The block item is a class_1747 whose getBlock is the very same block object.
        assertSame(block, ((class_1747) class_2378.of(class_7924.field_41197).get(Game.FILTER_HOPPER)).getBlock());
        assertSame(ModBlockEntities.FILTER_HOPPER_BE.get(), class_2378.of(class_7924.field_41255).get(Game.FILTER_HOPPER));
        assertSame(ModMenuTypes.FILTER_HOPPER_MENU.get(), class_2378.of(class_7924.field_41207).get(Game.FILTER_HOPPER));
        // True only if a receiver for set_filter was registered on the C2S side.
        assertTrue(NetworkManager.canServerReceive(new class_2960("filterhopper", "set_filter")));
        assertTrue(CreativeTabRegistry.contents(class_7706.field_40198).contains(ModBlocks.FILTER_HOPPER_ITEM.get()));
    }

    @Test
    void clientEntryPointGivesTheMenuTypeItsScreen() {
        class_2338 pos = new class_2338(0, 64, 0);
        class_1661 inventory = game.clientPlayer.getInventory();
        // The menu comes from the block entity with container id 1, then the class_3929
        // constructor registered for the menu type must turn it into the hopper's screen.
        FilterHopperMenu menu = (FilterHopperMenu) game.place(pos, class_2350.field_11036, class_1799.field_8037)
            .method_17357(1, inventory, game.clientPlayer);
        assertInstanceOf(FilterHopperScreen.class, class_3929.getConstructor(ModMenuTypes.FILTER_HOPPER_MENU.get())
            .create(menu, inventory, class_2561.method_43470("Filter Hopper")));
    }
}
