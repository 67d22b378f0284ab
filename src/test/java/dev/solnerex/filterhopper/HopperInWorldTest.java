/*
 * Checks the hopper block on the server level: placement, redstone, the eight-tick transfer cycle
 * with plain, sided and full containers, item entities, filters, drops, saving and the outline
 * shape. Every test gets its own Game through the field initializer, so its levels start empty
 * while the registries that start() filled stay shared. The hopper sits at (0,64,0), with chests
 * added above or below as a test needs, and time moves only through game.tick. Results are read
 * through Game.contents and drops(), whose strings skip empty slots.
 */
package dev.solnerex.filterhopper;

import static game.Game.*;
import static net.minecraft.class_2350.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.solnerex.filterhopper.block.FilterHopperBlock;
import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;
import dev.solnerex.filterhopper.registry.ModBlockEntities;
import game.Game;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.util.List;

/** Placing, redstone, transfers, breaking, saving and shape, on the server level through the block's own ticker. */
class HopperInWorldTest {
    private final Game game = new Game();
    /**
     * north serves both as a power source beside pos and as a second spot for placing.
     */
    private final class_2338 pos = new class_2338(0, 64, 0), north = pos.method_10093(field_11043);

    private class_2680 state() { return game.server.getBlockState(pos); }

    /**
     * Places with class_1799.field_8037 as the stack, as if face field_11036 were clicked.
     */
    private FilterHopperBlockEntity place() { return game.place(pos, field_11036, class_1799.field_8037); }

    /**
     * The box spans -9 to 9 on the two level axes and 0 to 99 upward, enough for every item entity
     * these tests make near pos; each is reported as its stack's string.
     */
    private List<String> drops() {
        return game.server.method_8390(class_1542.class, new class_238(-9, 0, -9, 9, 99, 9), e -> true)
            .stream().map(e -> e.method_6983().toString()).toList();
    }

    /** Its bottom face offers slots 1 and 2 and lets out slot 1 only; its other faces offer slot 0 to all but iron. */
    static class Sided extends class_2595 implements class_1278 {
        Sided(class_2338 pos) { super(pos); }

        @Override public int[] method_5494(class_2350 side) { return side == field_11033 ? new int[] {1, 2} : new int[] {0}; }

        @Override public boolean method_5492(int slot, class_1799 stack, class_2350 side) { return stack.getItem() != IRON_INGOT; }

        /**
         * Slot 2 is offered on the bottom face yet can never leave, because only slot 1 passes
         * here.
         */
        @Override public boolean method_5493(int slot, class_1799 stack, class_2350 side) { return slot == 1; }
    }

    @Test
    void placingFacesAwayFromTheClickedFaceNeverUpStartsDisabledWhenPoweredAndTakesTheItemsName() {
        // Power is set before placing, so the first hopper starts with ENABLED false, while the
        // second, at north, starts enabled; the plain stack there gives the default title Filter
        // Hopper.
        game.server.setPowerSource(pos.method_10093(field_11039), true);
        assertEquals("Sorter", game.place(pos, field_11033, named(DIAMOND, 1, "Sorter")).method_5476().getString());
        assertEquals(field_11033, state().method_11654(FilterHopperBlock.FACING));
        assertFalse(state().method_11654(FilterHopperBlock.ENABLED));
        assertEquals("Filter Hopper", game.place(north, field_11043, stack(DIAMOND, 1)).method_5476().getString());
        assertEquals(field_11035, game.server.getBlockState(north).method_11654(FilterHopperBlock.FACING));
        assertTrue(game.server.getBlockState(north).method_11654(FilterHopperBlock.ENABLED));
    }

    @Test
    void redstoneTurnsTheHopperOffAndBackOnKeepingItsContents() {
        FilterHopperBlockEntity hopper = place();
        hopper.method_5447(0, stack(DIAMOND, 3));
        // Power on and off flips ENABLED back, and assertSame shows the block entity and its 3
        // diamonds survive both state changes.
        game.server.setPowerSource(north, true);
        assertFalse(state().method_11654(FilterHopperBlock.ENABLED));
        game.server.setPowerSource(north, false);
        assertTrue(state().method_11654(FilterHopperBlock.ENABLED));
        assertSame(hopper, game.server.method_8321(pos));
        assertEquals("[3 minecraft:diamond]", contents(hopper));
    }

    @Test
    void aDisabledHopperMovesNothingAndItsTimerResumes() {
        game.chest(pos.method_10084(), stack(DIAMOND, 4));
        FilterHopperBlockEntity hopper = place();
        // Five enabled ticks, twenty powered ones, then two more move nothing; the next makes
        // eight enabled ticks and the pull happens, so the timer pauses while disabled instead of
        // restarting or running on.
        game.tick(pos, 5);
        game.server.setPowerSource(north, true);
        game.tick(pos, 20);
        game.server.setPowerSource(north, false);
        game.tick(pos, 2);
        assertEquals("[]", contents(hopper));
        game.tick(pos, 1);
        assertEquals("[4 minecraft:diamond]", contents(hopper));
    }

    @Test
    void pullsFromAboveThenPushesBelowOnceEveryEightTicks() {
        class_2595 above = game.chest(pos.method_10084(), stack(DIAMOND, 10), stack(IRON_INGOT, 2));
        class_2595 below = game.chest(pos.method_10093(field_11033));
        place();
        // Seven ticks move nothing; on the eighth the chest above is emptied and both stacks pass
        // on below in that same tick, each in its own slot.
        game.tick(pos, 7);
        assertEquals("[]", contents(below));
        game.tick(pos, 1);
        assertEquals("[]", contents(above));
        assertEquals("[10 minecraft:diamond, 2 minecraft:iron_ingot]", contents(below));
    }

    @Test
    void sidedContainersAreUsedThroughTheFacesThatTouchTheHopper() {
        Sided above = new Sided(pos.method_10084()), below = new Sided(pos.method_10093(field_11033));
        for (int i = 0; i < 3; i++) above.method_5447(i, stack(DIAMOND, 5));
        game.server.setBlockEntity(above);
        game.server.setBlockEntity(below);
        FilterHopperBlockEntity hopper = place();
        hopper.method_5447(4, stack(IRON_INGOT, 4));
        // Above offers slots 1 and 2 downward but only slot 1 may leave, so just its 5 diamonds
        // come down; below takes them into slot 0 and refuses the iron in hopper slot 4.
        game.tick(pos, 8);
        assertTrue(above.method_5438(1).method_7960());
        assertEquals("[5 minecraft:diamond, 5 minecraft:diamond]", contents(above));
        assertEquals("5 minecraft:diamond", below.method_5438(0).toString());
        assertEquals("[4 minecraft:iron_ingot]", contents(hopper));
    }

    @Test
    void pushingFillsSeveralSlotsInOneCycleMergingOnlyIntoMatchingStacks() {
        class_2595 below = game.chest(pos.method_10093(field_11033), named(DIAMOND, 60, "Gem"), stack(DIAMOND, 62));
        FilterHopperBlockEntity hopper = place();
        hopper.method_5447(0, stack(DIAMOND, 10));
        hopper.method_5447(1, stack(IRON_INGOT, 3));
        // With 10 diamonds and 3 iron in the hopper: the named 60 stays as it is because the name
        // differs, the plain 62 takes 2 to reach 64, and the other 8 diamonds and the 3 iron take
        // fresh slots 2 and 3, all in one cycle.
        game.tick(pos, 8);
        assertEquals("[]", contents(hopper));
        assertEquals("[60 minecraft:diamond \"Gem\", 64 minecraft:diamond, 8 minecraft:diamond, 3 minecraft:iron_ingot]", contents(below));
        // Cleared so the next check sees only what the second cycle marks, when 2 more diamonds
        // join the 8 in slot 2.
        game.server.unsaved.clear();
        hopper.method_5447(0, stack(DIAMOND, 2));
        game.tick(pos, 8);
        assertEquals("10 minecraft:diamond", below.method_5438(2).toString());
        assertTrue(game.server.unsaved.contains(pos.method_10093(field_11033)), "a merge into the chest is saved with it");
    }

    @Test
    void pullingIsCappedByTheContainerLimitAndPushingAlsoByTheItemLimit() {
        // An item limited to 16 per stack, yet the chest slot is handed 40.
        game.chest(pos.method_10084(), stack(item("pearl", 16), 40));
        FilterHopperBlockEntity hopper = place();
        game.tick(pos, 8);
        // All 40 land in one hopper slot, above the item's own 16.
        assertEquals("[40 minecraft:pearl]", contents(hopper));
        class_2595 below = game.chest(pos.method_10093(field_11033));
        game.tick(pos, 8);
        // Pushing splits by the item's limit: 40 becomes 16, 16 and 8.
        assertEquals("[16 minecraft:pearl, 16 minecraft:pearl, 8 minecraft:pearl]", contents(below));
    }

    @Test
    void itemEntitiesAboveAreCollectedOnlyWhenNoContainerIsThere() {
        FilterHopperBlockEntity hopper = place();
        // Slots 0 to 3 full of iron and slot 4 at 60 diamonds leave room for exactly 4 diamonds.
        for (int i = 0; i < 4; i++) hopper.method_5447(i, stack(IRON_INGOT, 64));
        hopper.method_5447(4, stack(DIAMOND, 60));
        class_1542 whole = new class_1542(game.server, 0.5, 65.2, 0.5, stack(DIAMOND, 3));
        game.server.addFreshEntity(whole);
        game.server.addFreshEntity(new class_1542(game.server, 0.5, 65.8, 0.5, stack(DIAMOND, 5)));
        // An empty chest above is enough to stop collecting, so the first cycle leaves both
        // entities as they were.
        game.chest(pos.method_10084());
        game.tick(pos, 8);
        assertEquals(List.of("3 minecraft:diamond", "5 minecraft:diamond"), drops());
        game.server.removeBlockEntity(pos.method_10084());
        game.tick(pos, 8);
        assertFalse(whole.isAlive());
        // With the chest gone, the 3-diamond entity is taken whole and 1 of the 5 fills slot 4 to
        // 64, leaving 4 on the ground.
        assertEquals(List.of("4 minecraft:diamond"), drops());
        assertEquals("64 minecraft:diamond", hopper.method_5438(4).toString());
    }

    @Test
    void filtersDecideWhatIsPulledAndWhatOthersMayInsert() {
        class_2595 above = game.chest(pos.method_10084(), stack(DIAMOND, 5), stack(IRON_INGOT, 5), named(DIAMOND, 5, "Gem"));
        FilterHopperBlockEntity hopper = place();
        // With no filter set, insertion accepts anything.
        assertTrue(hopper.method_5437(0, stack(IRON_INGOT, 1)));
        // A count of 7 still matches the 5 plain diamonds, while iron and the named Gem stay
        // above.
        hopper.setFilter(2, stack(DIAMOND, 7));
        game.tick(pos, 8);
        assertEquals("[5 minecraft:diamond]", contents(hopper));
        assertEquals("[5 minecraft:iron_ingot, 5 minecraft:diamond \"Gem\"]", contents(above));
        assertTrue(hopper.method_5437(0, stack(DIAMOND, 1)));
        // Once a filter exists, method_5437 refuses non-matching stacks too, iron and the named
        // diamond alike.
        assertFalse(hopper.method_5437(0, stack(IRON_INGOT, 1)));
        assertFalse(hopper.method_5437(0, named(DIAMOND, 1, "Gem")));
    }

    @Test
    void replacingTheBlockDropsTheContentsButAStateChangeDoesNot() {
        FilterHopperBlockEntity hopper = place();
        hopper.method_5447(0, stack(DIAMOND, 3));
        hopper.method_5447(3, stack(IRON_INGOT, 2));
        // Changing FACING or ENABLED keeps the same block entity and drops nothing.
        game.server.method_8652(pos, state().method_11657(FilterHopperBlock.FACING, field_11043), 3);
        game.server.method_8652(pos, state().method_11657(FilterHopperBlock.ENABLED, false), 3);
        assertEquals(List.of(), drops());
        assertSame(hopper, game.server.method_8321(pos));
        // Another block's default state removes the block entity and drops its stacks in slot
        // order.
        game.server.method_8652(pos, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 3);
        assertEquals(List.of("3 minecraft:diamond", "2 minecraft:iron_ingot"), drops());
        assertNull(game.server.method_8321(pos));
    }

    @Test
    void savedItemsNameAndAllFiveFiltersComeBackInAFreshBlockEntity() {
        FilterHopperBlockEntity hopper = game.place(pos, field_11036, named(DIAMOND, 1, "Sorter"));
        hopper.method_5447(1, stack(IRON_INGOT, 7));
        hopper.setFilter(0, stack(DIAMOND, 1));
        hopper.setFilter(3, named(DIAMOND, 1, "Gem"));
        FilterHopperBlockEntity fresh = ModBlockEntities.FILTER_HOPPER_BE.get().create(pos, state());
        // A filter only the fresh block entity has; after loading it is gone, so loading replaces
        // all five filters rather than merging.
        fresh.setFilter(1, stack(IRON_INGOT, 1));
        fresh.method_11014(hopper.saveWithoutMetadata());
        assertEquals("[7 minecraft:iron_ingot]", contents(fresh));
        assertEquals("Sorter", fresh.method_5476().getString());
        assertEquals(hopper.getFilterItems().toString(), fresh.getFilterItems().toString());
    }

    @Test
    void outlineIsTopFunnelAndLegAndTheBlockRendersAsAModel() {
        place();
        class_2248 block = state().method_26204();
        // The top box is full width from 0.625 up, the funnel spans 0.25 to 0.75 from 0.25 to
        // 0.625, and the leg spans 0.375 to 0.625 below 0.25.
        assertEquals(List.of(new class_238(0, 0.625, 0, 1, 1, 1), new class_238(0.25, 0.25, 0.25, 0.75, 0.625, 0.75),
            new class_238(0.375, 0, 0.375, 0.625, 0.25, 0.625)), block.method_9530(state(), game.server, pos, null).boxes());
        assertEquals(class_2464.field_11458, block.method_9604(state()));
    }
}
