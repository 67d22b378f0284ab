package dev.architectury.networking;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Architectury's NetworkManager: receivers by side and id; a client's packet reaches its server player's.
public final class NetworkManager {
    private static final Map<String, NetworkReceiver> RECEIVERS = new HashMap<>();

    public enum Side { S2C, C2S }

    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) {
        RECEIVERS.put(side + " " + id, receiver);
    }

    public static boolean canServerReceive(class_2960 id) { return RECEIVERS.containsKey(Side.C2S + " " + id); }

    /**
     * Calls the receiver at once on this thread and queue() runs tasks immediately, whereas
     * Architectury sends a real packet and queues tasks for the game thread.
     */
    public static void sendToServer(class_2960 id, class_2540 buf) {
        NetworkReceiver receiver = RECEIVERS.get(Side.C2S + " " + id);
        if (receiver == null) throw new IllegalStateException("The server has no receiver for " + id);
        class_1657 sender = class_310.method_1551().serverPlayer;
        receiver.receive(buf, new PacketContext() {
            @Override public class_1657 getPlayer() { return sender; }

            @Override public void queue(Runnable task) { task.run(); }
        });
    }
}
