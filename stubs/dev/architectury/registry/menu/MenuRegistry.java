package dev.architectury.registry.menu;

import io.netty.buffer.Unpooled;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_3929;

import java.util.function.Consumer;

// Stand-in for Architectury's MenuRegistry: menus built from extra data, opened on the server, then on its client.
public final class MenuRegistry {
    public interface ExtendedMenuTypeFactory<T extends class_1703> {
        T create(int containerId, class_1661 inventory, class_2540 buf);
    }

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new class_3917<>(factory);
    }

    /**
     * Builds the client's menu and screen here in the same call from the extra data, whereas
     * Architectury sends that data to the client in a packet.
     */
    public static void openExtendedMenu(class_3222 player, class_3908 provider, Consumer<class_2540> extraData) {
        class_1703 menu = provider.method_17357(player.nextContainerCounter(), player.getInventory(), player);
        player.field_7512 = menu;
        class_2540 buf = new class_2540(Unpooled.buffer());
        extraData.accept(buf);
        class_310 client = class_310.method_1551();
        if (client != null && client.serverPlayer == player) openOnClient(client, menu.getType(), menu.containerId, provider.method_5476(), buf);
    }

    private static <T extends class_1703> void openOnClient(class_310 client, class_3917<T> type, int containerId,
                                                            class_2561 title, class_2540 buf) {
        class_1661 inventory = client.field_1724.getInventory();
        T menu = type.create(containerId, inventory, buf);
        client.field_1724.field_7512 = menu;
        client.method_1507(class_3929.getConstructor(type).create(menu, inventory, title));
    }
}
