/*
 * Container for the filter hopper, holding five filter (ghost) slots, five real hopper slots from
 * the block entity, then 27 main-inventory and 9 hotbar slots, in that fixed index order. The
 * client constructor reads the block position and then the filter contents from the open buffer.
 * The server constructor takes the block entity and a filter list directly, and both constructors
 * build the same slot layout. Clicks on filter indices never move items; they go through
 * setFilterItem, which stores a count-one form locally and forwards the stack to the block entity.
 * Shift-clicks on the other slots move stacks between the hopper range and the player range.
 */
package dev.solnerex.filterhopper.inventory;

import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;
import dev.solnerex.filterhopper.registry.ModMenuTypes;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2540;

public class FilterHopperMenu extends class_1703 {

    // Filter slots 0-4 occupy menu indices 0-4 (before hopper slots).
    public static final int FILTER_START = 0;
    public static final int FILTER_END   = 4;  // inclusive

    /**
     * Ranges are inclusive and follow the order in which the constructor adds slots: 10 + 27 main
     * slots ends at 36, and the nine hotbar slots end at 45.
     */
    private static final int INV_START    = 5;
    private static final int INV_END      = 9;
    private static final int PLAYER_INV_S = 10;
    private static final int PLAYER_INV_E = 36;
    private static final int PLAYER_HOT_S = 37;
    private static final int PLAYER_HOT_E = 45;

    // GUI layout — must match FilterHopperScreen
    private static final int SLOT_ROW_X   = 80;
    /**
     * Slots in a row are 18 pixels apart, so the fifth filter or hopper slot sits at x 80 + 4*18 =
     * 152.
     */
    private static final int FILTER_ROW_Y = 9;
    private static final int HOPPER_ROW_Y = 31;
    private static final int PLAYER_INV_X = 8;
    private static final int PLAYER_INV_Y = 51;
    private static final int PLAYER_HOT_Y = 109;

    /**
     * setFilterItem skips forwarding to the block entity when this is null.
     */
    private final FilterHopperBlockEntity blockEntity;
    /**
     * Local filter table that backs the ghost slots and the screen overlay; on the client it
     * starts as FILTER_SLOTS empty stacks.
     */
    final class_2371<class_1799> filterItems;

    // ── Client-side constructor (reads block entity from level) ──────────────
    public FilterHopperMenu(int id, class_1661 playerInventory, class_2540 buf) {
        // The position has to come out of buf before readFilterFromPacket reads the filter data,
        // because both are read from the same buffer in sequence.
        this(id, playerInventory,
                getBlockEntity(playerInventory.field_7546.method_37908(), buf),
                class_2371.method_10213(FilterHopperBlockEntity.FILTER_SLOTS, class_1799.field_8037));
        FilterHopperBlockEntity.readFilterFromPacket(buf, this.filterItems);
    }

    // ── Server-side constructor ───────────────────────────────────────────────
    public FilterHopperMenu(int id, class_1661 playerInventory,
                            FilterHopperBlockEntity be,
                            class_2371<class_1799> filterItems) {
        super(ModMenuTypes.FILTER_HOPPER_MENU.get(), id);
        this.blockEntity    = be;
        this.filterItems    = filterItems;

        method_17359(be, FilterHopperBlockEntity.INVENTORY_SLOTS);

        // Menu indices 0–4 — ghost slots for the 5 filter fields.
        for (int i = 0; i < FilterHopperBlockEntity.FILTER_SLOTS; i++) {
            // Ghost slot i is placed at x 80 + i*18; for example, slot 2 is at x 116, which
            // matches the screen's overlay position.
            method_7621(new GhostSlot(this, i, SLOT_ROW_X + i * 18, FILTER_ROW_Y));
        }

        // Menu indices 5–9 — real hopper slots (indices 0–4 of the block entity).
        for (int i = 0; i < FilterHopperBlockEntity.INVENTORY_SLOTS; i++) {
            // Each hopper slot sits directly below the filter slot with the same index.
            method_7621(new class_1735(be, i, SLOT_ROW_X + i * 18, HOPPER_ROW_Y));
        }

        // Menu indices 10–36 — main player inventory.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player indices 9 + col + row*9 skip the hotbar indices 0-8; for example, row 1,
                // col 2 maps to index 20 at (44, 69).
                method_7621(new class_1735(playerInventory, 9 + col + row * 9,
                        PLAYER_INV_X + col * 18, PLAYER_INV_Y + row * 18));
            }
        }

        // Menu indices 37–45 — player hotbar.
        for (int col = 0; col < 9; ++col) {
            // Hotbar indices 0-8 are added last, so they land at menu indices 37-45.
            method_7621(new class_1735(playerInventory, col, PLAYER_INV_X + col * 18, PLAYER_HOT_Y));
        }
    }

    /**
     * Throws IllegalStateException if the client level has no filter hopper block entity at the
     * sent position, so the client constructor never builds a menu without one.
     */
    private static FilterHopperBlockEntity getBlockEntity(class_1937 level, class_2540 buf) {
        class_2338 pos = buf.method_10811();
        if (level.method_8321(pos) instanceof FilterHopperBlockEntity be) return be;
        throw new IllegalStateException("No FilterHopperBlockEntity at " + pos);
    }

    // ── Ghost-slot helpers ────────────────────────────────────────────────────

    public class_1799 getFilterItem(int index) {
        // An out-of-range index returns an empty stack instead of throwing.
        return (index >= 0 && index < filterItems.size()) ? filterItems.get(index) : class_1799.field_8037;
    }

    /**
     * Out-of-range indices are ignored. The local table stores an empty input as the empty stack
     * and anything else in count-one form, while the block entity receives the stack as it was
     * passed in.
     */
    public void setFilterItem(int index, class_1799 stack) {
        if (index < 0 || index >= filterItems.size()) return;
        filterItems.set(index, stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1));
        if (blockEntity != null) blockEntity.setFilter(index, stack);
    }

    /**
     * Handles ghost-slot interactions.
     *
     * <ul>
     *   <li>Left-click (PICKUP, button 0): copies cursor item as a ghost filter (count 1).</li>
     *   <li>Right-click (PICKUP, button 1): clears the ghost filter.</li>
     *   <li>Shift-click (QUICK_MOVE): clears the ghost filter.</li>
     *   <li>Any other click type on a ghost slot: ignored.</li>
     * </ul>
     */
    @Override
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        // The early return keeps filter indices away from the parent click handling, so cursor
        // items are never placed or taken there, and click types other than the two handled do
        // nothing.
        if (slotId >= FILTER_START && slotId <= FILTER_END) {
            if (clickType == class_1713.field_7790) {
                class_1799 cursor = method_34255();
                // left-click sets the filter, right-click always clears it
                class_1799 newFilter = (button != 1 && !cursor.method_7960())
                        ? cursor
                        : class_1799.field_8037;
                // With FILTER_START 0 the filter index equals slotId; for example, a click on menu
                // index 3 edits filter 3.
                setFilterItem(slotId - FILTER_START, newFilter);
            } else if (clickType == class_1713.field_7794) {
                setFilterItem(slotId - FILTER_START, class_1799.field_8037);
            }
            return;
        }
        // Hopper and player slots use the standard click handling.
        super.method_7593(slotId, button, clickType, player);
    }

    // ── quickMoveStack ────────────────────────────────────────────────────────
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Filter slots hold no real items, so quick-moving one returns an empty stack and changes
        // nothing.
        if (index >= FILTER_START && index <= FILTER_END) return class_1799.field_8037; // ghost slots
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 raw     = slot.method_7677();
        // The copy is taken first so the caller gets the stack as it was before the move, while
        // raw is the live stack that the emptiness check below inspects.
        class_1799 copy    = raw.method_7972();

        // Hopper slots 5-9 go to the player range 10-45 (end bound 46 is exclusive). Player slots
        // go only to hopper slots 5-9 (end bound 10 is exclusive) and never to the filter slots
        // 0-4.
        if (index >= INV_START && index <= INV_END) {
            if (!this.method_7616(raw, PLAYER_INV_S, PLAYER_HOT_E + 1, false))
                return class_1799.field_8037;
        } else {
            if (!this.method_7616(raw, INV_START, PLAYER_INV_S, false))
                return class_1799.field_8037;
        }

        // A stack that is fully moved leaves the slot set to the empty stack, and a remainder
        // stays in the slot.
        if (raw.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();

        slot.method_7667(player, raw);
        return copy;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays usable only while the block entity's method_5443 accepts the player.
        return this.blockEntity.method_5443(player);
    }

    public FilterHopperBlockEntity getBlockEntity() {
        return this.blockEntity;
    }
}
