package dev.solnerex.filterhopper.network;

import dev.architectury.networking.NetworkManager;
import dev.solnerex.filterhopper.inventory.FilterHopperMenu;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class FilterPackets {

    public static final class_2960 SET_FILTER_ID =
            new class_2960("filterhopper", "set_filter");

    public static void register() {
        // C2S: sent by client when a ghost slot is clicked; carries the new filter stack
        // (empty when the filter is cleared).
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SET_FILTER_ID, (buf, context) -> {
            // Fields are read in the order the screen writes them: int index, then the item stack.
            int slotIndex = buf.readInt();
            class_1799 stack = buf.method_10819();
            // Runs on the game thread, because the network thread must not touch the menu.
            context.queue(() -> {
                class_1657 player = context.getPlayer();
                // Applies only when the sender still has a FilterHopperMenu open; a packet sent
                // after closing is dropped.
                if (player instanceof class_3222 sp
                        && sp.field_7512 instanceof FilterHopperMenu menu) {
                    // setFilterItem ignores indices outside 0–4.
                    menu.setFilterItem(slotIndex, stack);
                }
            });
        });
    }
}
