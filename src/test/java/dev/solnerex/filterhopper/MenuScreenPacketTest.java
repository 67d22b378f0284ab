/*
 * Drives the hopper's menu and screen as play would, through the MenuRegistry and NetworkManager
 * under stubs. open() uses the block on the server, which builds the server menu and, in the same
 * call, the client menu and screen from the extra data. Ghost-slot clicks are tried two ways: the
 * click helper calls the server menu directly, while Game.click goes through the client screen and
 * reaches the server only as set_filter. Each test starts with a hopper named Sorter on both
 * levels, so hopper and clientHopper are separate block entities at one position.
 */
package dev.solnerex.filterhopper;

import static game.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;
import dev.solnerex.filterhopper.inventory.FilterHopperMenu;
import dev.solnerex.filterhopper.registry.ModMenuTypes;
import dev.solnerex.filterhopper.screen.FilterHopperScreen;
import game.Game;
import io.netty.buffer.Unpooled;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;

/** Opening the menu, its ghost slots, the screen and the set_filter packet, with a server and a client level. */
class MenuScreenPacketTest {
    private final Game game = new Game();
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final FilterHopperBlockEntity hopper = game.place(pos, class_2350.field_11036, named(DIAMOND, 1, "Sorter"));
    /**
     * Field initializers run in order, so place() has filled both levels before this is read.
     */
    private final FilterHopperBlockEntity clientHopper = (FilterHopperBlockEntity) game.client.method_8321(pos);

    private FilterHopperMenu open() {
        assertEquals(class_1269.field_21466, game.use(game.server, pos));
        return (FilterHopperMenu) game.serverPlayer.field_7512;
    }

    private FilterHopperMenu clientMenu() { return (FilterHopperMenu) game.clientPlayer.field_7512; }

    /**
     * Skips screen and packet: the click goes straight to the server menu as the server player.
     */
    private void click(FilterHopperMenu menu, int slot, int button, class_1713 type) { menu.method_7593(slot, button, type, game.serverPlayer); }

    @Test
    void useOnTheServerOpensTheMenuOnBothSidesWithTheServersFilters() {
        // Set on the server only; the client menu still shows it in slot 2, so the filters travel
        // in the extra data the client menu is built from.
        hopper.setFilter(2, stack(IRON_INGOT, 1));
        assertSame(hopper, open().getBlockEntity());
        assertSame(clientHopper, clientMenu().getBlockEntity());
        assertEquals("1 minecraft:iron_ingot", clientMenu().method_7611(2).method_7677().toString());
        assertInstanceOf(FilterHopperScreen.class, game.minecraft.field_1755);
        assertEquals("Sorter", game.minecraft.field_1755.getTitle().getString());
    }

    @Test
    void useOnTheClientOpensNothingAndStillSucceeds() {
        // The client side reports field_5812 and leaves both the client menu and the screen unset.
        assertEquals(class_1269.field_5812, game.use(game.client, pos));
        assertNull(game.clientPlayer.field_7512);
        assertNull(game.minecraft.field_1755);
    }

    @Test
    void aBufferWhosePositionHoldsNoFilterHopperFails() {
        // The buffer names the position above pos, where no hopper stands.
        class_2540 buf = new class_2540(Unpooled.buffer()).method_10807(pos.method_10084());
        assertThrows(IllegalStateException.class,
            () -> ModMenuTypes.FILTER_HOPPER_MENU.get().create(1, game.clientPlayer.getInventory(), buf));
    }

    @Test
    void theMenuStaysValidWithinEightBlocksWhileTheHopperStands() {
        FilterHopperMenu menu = open();
        // The block centre is (0.5, 64.5, 0.5), so 8.5 on the last axis is exactly 8 away and
        // still valid, while 8.6 is 8.1 away and is not.
        game.serverPlayer.setPos(0.5, 64.5, 8.5);
        assertTrue(menu.method_7597(game.serverPlayer));
        game.serverPlayer.setPos(0.5, 64.5, 8.6);
        assertFalse(menu.method_7597(game.serverPlayer));
        game.serverPlayer.setPos(0.5, 64.5, 0.5);
        // Replacing the block ends the menu even with the player back at the centre.
        game.server.method_8652(pos, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 3);
        assertFalse(menu.method_7597(game.serverPlayer));
    }

    @Test
    void ghostSlotClicksSetAndClearFiltersAndNeverMoveItems() {
        FilterHopperMenu menu = open();
        menu.setCarried(stack(DIAMOND, 5));
        // Sets filter 1 to one diamond while the carried 5 stay carried.
        click(menu, 1, 0, class_1713.field_7790);
        assertEquals("1 minecraft:diamond", hopper.getFilter(1).toString());
        assertEquals("5 minecraft:diamond", menu.method_34255().toString());
        // This click type with button 0 leaves the filter as it was.
        click(menu, 1, 0, class_1713.field_7791);
        assertEquals("1 minecraft:diamond", hopper.getFilter(1).toString());
        // Button 1 clears the filter.
        click(menu, 1, 1, class_1713.field_7790);
        assertTrue(hopper.getFilter(1).method_7960());
        click(menu, 1, 0, class_1713.field_7790);
        // This click type clears a set filter instead of moving anything.
        click(menu, 1, 0, class_1713.field_7794);
        assertTrue(hopper.getFilter(1).method_7960());
        // Taking from a ghost slot gives an empty stack, so no item leaves through it.
        assertTrue(menu.method_7601(game.serverPlayer, 1).method_7960());
        // Index 5 is past the five filters, so the set is ignored and the get gives empty.
        menu.setFilterItem(5, stack(DIAMOND, 1));
        assertTrue(menu.getFilterItem(5).method_7960());
        assertEquals("5 minecraft:diamond", menu.method_34255().toString());
        assertEquals("[]", contents(game.serverPlayer.getInventory()));
    }

    @Test
    void renderingDrawsTheBackgroundTheOverlayOnSetGhostSlotsAndTheLabels() {
        // Given to the client hopper before opening, so one column holds a filter diamond above a
        // real one.
        clientHopper.method_5447(0, stack(DIAMOND, 1));
        open();
        clientMenu().setFilterItem(0, stack(DIAMOND, 1));
        BufferedImage image = game.render();
        int left = game.minecraft.field_1755.field_2776, top = game.minecraft.field_1755.field_2800;
        // (1,1) gets the translucent 0xC0101010 while (left+2, top+2) is opaque white.
        assertEquals(0xC0101010, image.getRGB(1, 1));
        assertEquals(0xFFFFFFFF, image.getRGB(left + 2, top + 2));
        int ghost = image.getRGB(left + 88, top + 17), item = image.getRGB(left + 88, top + 39);
        // Shifts 0, 8 and 16 cover the three colour bytes; the ghost diamond must be darker than
        // the real one in each, which is its overlay.
        for (int shift = 0; shift < 24; shift += 8) assertTrue((ghost >> shift & 0xFF) < (item >> shift & 0xFF));
        // Filter slot 1 is empty, so its pixel stays white with no overlay.
        assertEquals(0xFFFFFFFF, image.getRGB(left + 106, top + 17));
        // Each label row is 9 pixels tall from top+6 and top+40; any non-white pixel in its first
        // 32 columns counts as drawn.
        for (int labelY : new int[] {top + 6, top + 40}) {
            boolean drawn = false;
            for (int x = left + 8; x < left + 40; x++)
                for (int y = labelY; y < labelY + 9; y++) drawn |= image.getRGB(x, y) != 0xFFFFFFFF;
            assertTrue(drawn);
        }
    }

    @Test
    void clickingAGhostSlotSetsTheFilterOnBothSidesThroughTheSetFilterPacket() {
        open();
        clientMenu().setCarried(stack(DIAMOND, 5));
        // The NetworkManager under stubs hands set_filter straight to the server player, so both
        // hoppers change within this call while the carried 5 diamonds stay.
        assertTrue(game.click(0, 0));
        assertEquals("1 minecraft:diamond", clientHopper.getFilter(0).toString());
        assertEquals("1 minecraft:diamond", hopper.getFilter(0).toString());
        assertEquals("5 minecraft:diamond", clientMenu().method_34255().toString());
        // Button 1 clears filter 0 on both sides the same way.
        game.click(0, 1);
        assertTrue(clientHopper.getFilter(0).method_7960());
        assertTrue(hopper.getFilter(0).method_7960());
    }

    @Test
    void aPacketArrivingAfterTheMenuClosedChangesNothing() {
        open();
        clientMenu().setCarried(stack(DIAMOND, 5));
        // With the server menu closed, the packet still arrives but the server's filter stays
        // empty, while the client's own is set all the same.
        game.serverPlayer.closeContainer();
        game.click(0, 0);
        assertEquals("1 minecraft:diamond", clientHopper.getFilter(0).toString());
        assertTrue(hopper.getFilter(0).method_7960());
    }

    @Test
    void aClickOutsideTheGhostSlotsGoesToTheNormalClickHandling() {
        hopper.method_5447(0, stack(IRON_INGOT, 4));
        clientHopper.method_5447(0, stack(IRON_INGOT, 4));
        FilterHopperMenu menu = open();
        // Menu slot 5 is the hopper's first container slot, after the five ghost slots; both
        // hoppers hold the same 4 iron, so the whole stack is picked up on each side.
        assertTrue(game.click(5, 0));
        assertEquals("4 minecraft:iron_ingot", clientMenu().method_34255().toString());
        assertEquals("4 minecraft:iron_ingot", menu.method_34255().toString());
        assertEquals("[]", contents(hopper));
    }

    @Test
    void shiftClickMovesBetweenHopperAndPlayerOnlyWhenThereIsRoom() {
        hopper.method_5447(2, stack(DIAMOND, 10));
        FilterHopperMenu menu = open();
        // Slot 7 is hopper slot 2, since container slots start at 5; slot 10 is player inventory
        // slot 9 and slot 37 is inventory slot 0.
        click(menu, 7, 0, class_1713.field_7794);
        assertEquals("[]", contents(hopper));
        assertEquals("10 minecraft:diamond", game.serverPlayer.getInventory().method_5438(9).toString());
        click(menu, 10, 0, class_1713.field_7794);
        assertEquals("[10 minecraft:diamond]", contents(hopper));
        for (int i = 0; i < 5; i++) hopper.method_5447(i, stack(IRON_INGOT, 64));
        game.serverPlayer.getInventory().method_5447(0, stack(DIAMOND, 3));
        // Every hopper slot holds 64 iron, so the 3 diamonds have nowhere to go and stay.
        click(menu, 37, 0, class_1713.field_7794);
        assertEquals("[3 minecraft:diamond]", contents(game.serverPlayer.getInventory()));
    }
}
