package dev.solnerex.filterhopper.inventory;

import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * A filter slot that only displays a ghost/filter item.
 * <ul>
 *   <li>Client-side: shows the ghost item in the hopper menu.</li>
 *   <li>{@link #method_7680} always returns {@code false} so physical placement is
 *       blocked. Filter changes go through {@link FilterHopperMenu#setFilterItem}.</li>
 *   <li>{@link #method_7677}/{@link #method_7673} delegate to the menu's filter table
 *       instead of the dummy container.</li>
 * </ul>
 */
public class GhostSlot extends class_1735 {

    /**
     * One shared five-slot container exists only to satisfy the superclass; reads and writes go to
     * the menu instead.
     */
    private static final class_1277 DUMMY = new class_1277(FilterHopperBlockEntity.FILTER_SLOTS);

    private final FilterHopperMenu menu;
    private final int filterIndex;

    public GhostSlot(FilterHopperMenu menu, int filterIndex, int x, int y) {
        super(DUMMY, filterIndex, x, y);
        this.menu        = menu;
        this.filterIndex = filterIndex;
    }

    /** Never allow physical placement from the player's cursor. */
    @Override public boolean method_7680(class_1799 stack) { return false; }

    /** Never allow physical pickup. */
    @Override public boolean method_7674(class_1657 player) { return false; }

    /** Always delegate reads to the menu's filter table. */
    @Override public class_1799 method_7677() { return menu.getFilterItem(filterIndex); }

    /** Always delegate writes to the menu's filter table. */
    @Override public void method_7673(class_1799 stack) { menu.setFilterItem(filterIndex, stack); }

    /**
     * A filter needs only one item to match, so the slot holds at most one.
     */
    @Override public int method_7675() { return 1; }

    /** Menu filter index this slot represents (0–4). */
    public int getFilterIndex() { return filterIndex; }
}
