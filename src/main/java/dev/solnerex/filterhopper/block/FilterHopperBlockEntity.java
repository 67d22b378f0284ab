/*
 * Holds the filter hopper's five-slot inventory and five filter slots, and moves items on the
 * server every eighth tick while enabled. Each cycle first pulls matching items from the container
 * above, or from item entities just above when there is no container. It then pushes its stacks
 * into the container it faces. Filter slots hold single-count copies: an empty filter set accepts
 * any item, otherwise a stack must combine with one filter stack. The filter list is shared with
 * the menu, written into the menu-open buffer, and saved with the inventory and custom name.
 */
package dev.solnerex.filterhopper.block;

import dev.solnerex.filterhopper.inventory.FilterHopperMenu;
import dev.solnerex.filterhopper.registry.ModBlockEntities;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1301;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

public class FilterHopperBlockEntity extends class_2586
        implements class_1263, class_3908 {

    public static final int INVENTORY_SLOTS = 5;
    public static final int FILTER_SLOTS = 5;
    /**
     * Number of server ticks between transfer cycles.
     */
    public static final int TICK_RATE = 8;

    private final class_2371<class_1799> items = class_2371.method_10213(INVENTORY_SLOTS, class_1799.field_8037);
    /**
     * Filter stacks are reference copies and never leave the block as items.
     */
    private final class_2371<class_1799> filterItems = class_2371.method_10213(FILTER_SLOTS, class_1799.field_8037);

    /**
     * Not saved to NBT, so the countdown restarts after a reload.
     */
    private int tickTimer = 0;
    @Nullable private class_2561 customName;

    public FilterHopperBlockEntity(class_2338 pos, class_2680 state) {
        // The block entity type is read from its registry holder, so it must already be registered
        // before any instance is built.
        super(ModBlockEntities.FILTER_HOPPER_BE.get(), pos, state);
    }

    // --- class_1263 ---

    @Override public int method_5439() { return INVENTORY_SLOTS; }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override public class_1799 method_5438(int s) { return items.get(s); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Marks the entity dirty only when something was actually taken.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The clamp mutates the stack just stored, so the slot ends up at most at the per-slot
        // limit.
        if (stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Requires this entity to still be at its position and the player to be within 8 blocks of
        // the block centre (64 is 8 squared).
        return field_11863 != null
            && field_11863.method_8321(field_11867) == this
            && player.method_5649(field_11867.method_10263() + 0.5,
                                  field_11867.method_10264() + 0.5,
                                  field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() { items.clear(); method_5431(); }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Insertion validity is the filter, so any code that checks this method respects the
        // filter.
        return matchesFilter(stack);
    }

    // --- Filter slots ---

    public class_2371<class_1799> getFilterItems() { return filterItems; }

    public void setFilter(int slot, class_1799 stack) {
        // Stores a copy with count 1, or the empty stack, so the caller's stack is not kept.
        filterItems.set(slot, stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1));
        method_5431();
    }

    public class_1799 getFilter(int slot) { return filterItems.get(slot); }

    private boolean matchesFilter(class_1799 stack) {
        if (stack.method_7960()) return false;
        // With no filter defined, every non-empty stack passes. Example: filters [iron ingot,
        // empty, ...] accept a stack of 3 iron ingots but reject cobblestone, because combining
        // requires the same item and data.
        boolean anyDefined = filterItems.stream().anyMatch(f -> !f.method_7960());
        if (!anyDefined) return true;
        for (class_1799 f : filterItems)
            if (!f.method_7960() && class_1799.method_31577(stack, f)) return true;
        return false;
    }

    // --- Menu ---

    @Override
    public class_2561 method_5476() {
        return customName != null ? customName
            : class_2561.method_43471("block.filterhopper.filter_hopper");
    }

    public void setCustomName(@Nullable class_2561 name) { customName = name; }

    @Override
    public class_1703 method_17357(int id, class_1661 inv, class_1657 player) {
        // Passes the live filter list, so edits made through the menu land directly in this block
        // entity.
        return new FilterHopperMenu(id, inv, this, filterItems);
    }

    public void writeFilterToPacket(class_2540 buf) {
        // Always writes exactly FILTER_SLOTS stacks, matching the fixed-count loop in
        // readFilterFromPacket.
        for (class_1799 f : filterItems) buf.method_10793(f);
    }

    public static void readFilterFromPacket(class_2540 buf, class_2371<class_1799> out) {
        for (int i = 0; i < FILTER_SLOTS; i++) out.set(i, buf.method_10819());
    }

    // --- Server tick ---

    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // While disabled the timer does not advance, so it resumes from where it stopped.
        if (!state.method_11654(FilterHopperBlock.ENABLED)) return;
        // The timer counts 1..8 and acts when it reaches 8, then resets to 0, giving one cycle per
        // 8 ticks.
        if (++tickTimer < TICK_RATE) return;
        tickTimer = 0;
        // Pulling runs before pushing, so items pulled in a cycle can be pushed out in the same
        // cycle.
        pullItems(level, pos);
        pushItems(level, pos, state);
    }

    private void pullItems(class_1937 level, class_2338 pos) {
        class_1263 src = class_2614.method_11250(level, pos.method_10084());
        // Item entities are collected only when there is no container directly above.
        if (src != null) pullFromContainer(src); else pullFromWorld(level, pos);
    }

    private void pullFromContainer(class_1263 src) {
        if (src instanceof class_1278 worldly) {
            // Only slots exposed to the downward face are read, and each one must also allow
            // extraction on that face.
            for (int i : worldly.method_5494(class_2350.field_11033)) {
                class_1799 stack = worldly.method_5438(i);
                if (stack.method_7960() || !matchesFilter(stack)) continue;
                if (!worldly.method_5493(i, stack, class_2350.field_11033)) continue;
                // insertIntoSelf copies items without changing the source, so the moved count is
                // removed from the source slot afterwards. Every matching slot can move items in
                // one cycle.
                int moved = insertIntoSelf(stack);
                if (moved > 0) { worldly.method_5434(i, moved); method_5431(); }
            }
        } else {
            for (int i = 0; i < src.method_5439(); i++) {
                class_1799 stack = src.method_5438(i);
                if (stack.method_7960() || !matchesFilter(stack)) continue;
                int moved = insertIntoSelf(stack);
                if (moved > 0) { src.method_5434(i, moved); method_5431(); }
            }
        }
    }

    private void pullFromWorld(class_1937 level, class_2338 pos) {
        // The box spans the block's column from half height up to the top of the block above.
        class_238 area = new class_238(
            pos.method_10263(), pos.method_10264() + 0.5, pos.method_10260(),
            pos.method_10263() + 1.0, pos.method_10264() + 2.0, pos.method_10260() + 1.0);
        for (class_1542 itemEntity : level.method_8390(class_1542.class, area,
                class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || !matchesFilter(stack)) continue;
            int moved = insertIntoSelf(stack);
            if (moved > 0) {
                // The entity's stack is shrunk in place; an emptied entity is removed, otherwise
                // the shrunk stack is set back on it.
                stack.method_7934(moved);
                if (stack.method_7960()) itemEntity.method_31472();
                else itemEntity.method_6979(stack);
                method_5431();
            }
        }
    }

    private void pushItems(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(FilterHopperBlock.FACING);
        class_1263 dst = class_2614.method_11250(level, pos.method_10093(facing));
        if (dst == null) return;
        // The side is the target's face that touches this hopper, which is what side-aware
        // containers check.
        class_2350 side = facing.method_10153();
        for (int i = 0; i < INVENTORY_SLOTS; i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960()) continue;
            int moved = insertIntoContainer(dst, stack, side);
            if (moved > 0) {
                stack.method_7934(moved);
                // Emptied slots are replaced with the shared empty stack rather than left as a
                // zero-count stack.
                if (stack.method_7960()) items.set(i, class_1799.field_8037);
                dst.method_5431();
                method_5431();
            }
        }
    }

    /**
     * Fills slots in slot order, honouring validity and side rules, and returns how many items
     * were placed. The input stack is left unchanged; the caller shrinks it. Example: 20 items
     * with slot 0 holding 60 of the same (limit 64) and slot 1 empty gives 4 plus 16, so it
     * returns 20.
     */
    private int insertIntoContainer(class_1263 dst, class_1799 stack, class_2350 side) {
        int remaining = stack.method_7947();
        if (dst instanceof class_1278 worldly) {
            for (int i : worldly.method_5494(side)) {
                if (remaining <= 0) break;
                if (!worldly.method_5437(i, stack)) continue;
                if (!worldly.method_5492(i, stack, side)) continue;
                class_1799 existing = worldly.method_5438(i);
                if (existing.method_7960()) {
                    // The amount is capped by both the item's own limit and the container's
                    // per-slot limit.
                    int amt = Math.min(remaining, Math.min(stack.method_7914(), worldly.method_5444()));
                    worldly.method_5447(i, stack.method_46651(amt));
                    remaining -= amt;
                } else if (class_1799.method_31577(existing, stack)) {
                    int space = Math.min(existing.method_7914(), worldly.method_5444()) - existing.method_7947();
                    int amt = Math.min(remaining, space);
                    if (amt > 0) { existing.method_7933(amt); remaining -= amt; }
                }
            }
        } else {
            for (int i = 0; i < dst.method_5439() && remaining > 0; i++) {
                if (!dst.method_5437(i, stack)) continue;
                class_1799 existing = dst.method_5438(i);
                if (existing.method_7960()) {
                    int amt = Math.min(remaining, Math.min(stack.method_7914(), dst.method_5444()));
                    dst.method_5447(i, stack.method_46651(amt));
                    remaining -= amt;
                } else if (class_1799.method_31577(existing, stack)) {
                    int space = Math.min(existing.method_7914(), dst.method_5444()) - existing.method_7947();
                    int amt = Math.min(remaining, space);
                    if (amt > 0) { existing.method_7933(amt); remaining -= amt; }
                }
            }
        }
        return stack.method_7947() - remaining;
    }

    /**
     * Does not check the filter; callers do that first. Empty slots take up to the inventory
     * limit, and partial stacks are topped up to the item's own limit.
     */
    private int insertIntoSelf(class_1799 stack) {
        int remaining = stack.method_7947();
        for (int i = 0; i < INVENTORY_SLOTS && remaining > 0; i++) {
            class_1799 existing = items.get(i);
            if (existing.method_7960()) {
                int amt = Math.min(remaining, method_5444());
                items.set(i, stack.method_46651(amt));
                remaining -= amt;
            } else if (class_1799.method_31577(existing, stack)) {
                int space = existing.method_7914() - existing.method_7947();
                int amt = Math.min(remaining, space);
                if (amt > 0) { existing.method_7933(amt); remaining -= amt; }
            }
        }
        return stack.method_7947() - remaining;
    }

    // --- NBT ---

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        class_1262.method_5429(tag, items);
        // Type 8 is the NBT string type and type 10 the compound type, so entries of other types
        // are not read.
        if (tag.method_10573("CustomName", 8))
            customName = class_2561.class_2562.method_10877(tag.method_10558("CustomName"));
        class_2499 filterList = tag.method_10554("FilterItems", 10);
        // At most FILTER_SLOTS entries are read; slots beyond the list length keep their current
        // values.
        for (int i = 0; i < Math.min(filterList.size(), FILTER_SLOTS); i++)
            filterItems.set(i, class_1799.method_7915(filterList.method_10602(i)));
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        class_1262.method_5426(tag, items);
        if (customName != null)
            tag.method_10582("CustomName", class_2561.class_2562.method_10867(customName));
        class_2499 filterList = new class_2499();
        // Writes every filter slot, empty ones included, so list positions match slot indexes when
        // read back.
        for (class_1799 f : filterItems) {
            class_2487 filterTag = new class_2487();
            f.method_7953(filterTag);
            filterList.add(filterTag);
        }
        tag.method_10566("FilterItems", filterList);
    }
}
