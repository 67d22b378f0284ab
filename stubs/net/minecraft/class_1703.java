package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's AbstractContainerMenu.
public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917<?> menuType;
    public final int containerId;
    private class_1799 carried = class_1799.field_8037;

    protected class_1703(class_3917<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public class_3917<?> getType() { return menuType; }

    protected static void method_17359(class_1263 container, int size) {
        if (container.method_5439() < size)
            throw new IllegalArgumentException("Container size " + container.method_5439() + " is smaller than expected " + size);
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.index = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public class_1799 method_34255() { return carried; }

    public void setCarried(class_1799 stack) { carried = stack; }

    public abstract class_1799 method_7601(class_1657 player, int index);

    public abstract boolean method_7597(class_1657 player);

    // PICKUP takes into an empty cursor or puts the cursor in (button 1: half, one); QUICK_MOVE repeats while it moves.
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        // Out-of-range ids are ignored; Minecraft treats -999 as a click outside and drops the
        // carried stack.
        if (slotId < 0 || slotId >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotId);
        class_1799 held = slot.method_7677();
        // Only QUICK_MOVE and PICKUP act; Minecraft also swaps differing stacks on PICKUP and
        // handles SWAP and other click types.
        if (clickType == class_1713.field_7794) {
            class_1799 moved;
            do moved = method_7601(player, slotId);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved));
        } else if (clickType == class_1713.field_7790 && carried.method_7960()) {
            if (slot.method_7674(player)) carried = slot.remove(button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2);
        } else if (clickType == class_1713.field_7790 && slot.method_7680(carried)
                && (held.method_7960() || class_1799.method_31577(held, carried))) {
            int room = Math.min(slot.method_7675(), carried.method_7914()) - held.method_7947();
            int amount = Math.min(room, button == 0 ? carried.method_7947() : 1);
            if (amount <= 0) return;
            if (held.method_7960()) slot.method_7673(carried.method_7971(amount));
            else { held.method_7933(amount); carried.method_7934(amount); slot.method_7668(); }
        }
    }

    // Merges into matching stacks, then fills empty slots; tells whether anything moved.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(reverse ? end - 1 - i : start + i);
                class_1799 held = slot.method_7677();
                boolean fits = pass == 0 ? !held.method_7960() && class_1799.method_31577(held, stack)
                                         : held.method_7960() && slot.method_7680(stack);
                int amount = Math.min(stack.method_7947(), Math.min(slot.method_7675(), stack.method_7914()) - held.method_7947());
                if (!fits || amount <= 0) continue;
                // Goes on to fill further empty slots; Minecraft's moveItemStackTo stops after the
                // first empty slot it fills.
                if (held.method_7960()) slot.method_7673(stack.method_7971(amount));
                else { held.method_7933(amount); stack.method_7934(amount); slot.method_7668(); }
                moved = true;
            }
        }
        return moved;
    }
}
