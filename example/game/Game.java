/*
 * Builds a small test world for the filter hopper mod. The static start() runs the entry points
 * that fabric.mod.json lists and loads language strings, once per JVM. Each Game then holds a
 * server level and a client level, one player for each, and a class_310 built from both players.
 * place() puts the same block state on both levels, while chest(), tick() and contents() work on
 * the server level only. click() and render() act on whatever screen class_310 has open, so a menu
 * must be opened first, as main() does before its filter click, sixteen ticks and PNG.
 */
package game;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;

/** The game's part for the start and the tests: starts the mod as fabric.mod.json names it; a server and a client level. */
public final class Game {
    /**
     * Registered when the class loads, ahead of start(); tests compare against these exact
     * objects, so the Sided check against IRON_INGOT works by identity.
     */
    public static final class_1792 DIAMOND = item("diamond", 64), IRON_INGOT = item("iron_ingot", 64);
    public static final class_2960 FILTER_HOPPER = new class_2960("filterhopper", "filter_hopper");
    /**
     * Read and set under the class lock, so the entry points run once however many Game objects
     * the tests create.
     */
    private static boolean started;

    /**
     * New for each Game, so tests share no blocks or entities even though the registries filled by
     * start() are shared.
     */
    public final class_1937 server = new class_1937(false), client = new class_1937(true);
    public final class_3222 serverPlayer = new class_3222(server);
    public final class_1657 clientPlayer = new class_1657(client);
    /**
     * 256 by 192 is also the size of the image that render() draws into.
     */
    public final class_310 minecraft = new class_310(clientPlayer, serverPlayer, 256, 192);

    public Game() { start(); }

    public static synchronized void start() {
        if (started) return;
        started = true;
        // Both the main and client arrays must be present, since a missing one hands null to the
        // for loop.
        JsonObject entrypoints = JsonParser.parseReader(resource("fabric.mod.json")).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        // Client initializers run only after every main one, so anything the main ones register
        // exists when they run.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        class_2477.add(Map.of("container.inventory", "Inventory"));
        class_2477.add(new Gson().fromJson(resource("assets/filterhopper/lang/en_us.json"), new TypeToken<Map<String, String>>() {}.getType()));
    }

    public static class_1799 stack(class_1792 item, int count) { return new class_1799(item, count); }

    /**
     * The name goes in through setHoverName, and such a stack prints with it in quotes, as in 60
     * minecraft:diamond "Gem".
     */
    public static class_1799 named(class_1792 item, int count, String name) { return stack(item, count).setHoverName(class_2561.method_43470(name)); }

    /**
     * The one-argument class_2960 shows in the tests as minecraft:<name>, apart from anything the
     * mod registers under its own namespace.
     */
    public static class_1792 item(String name, int maxStackSize) {
        return class_2378.of(class_7924.field_41197).register(new class_2960(name), new class_1792(new class_1792.class_1793().stacksTo(maxStackSize)));
    }

    /** Places the registered hopper as a click on {@code face} would. */
    public FilterHopperBlockEntity place(class_2338 pos, class_2350 face, class_1799 stack) {
        class_2248 block = class_2378.of(class_7924.field_41254).get(FILTER_HOPPER);
        // Worked out once from the server level and reused, so both levels hold the same state.
        class_2680 state = block.method_9605(new class_1750(server, pos, face));
        for (class_1937 level : List.of(server, client)) {
            // The state goes in before method_9567 runs for that level, and each level gets its
            // own player from player() with the same stack.
            level.method_8652(pos, state, 3);
            block.method_9567(level, pos, state, player(level), stack);
        }
        // Only the server's block entity is returned; tests that need the client's read
        // game.client at the same position.
        return (FilterHopperBlockEntity) server.method_8321(pos);
    }

    public class_2595 chest(class_2338 pos, class_1799... stacks) {
        // Stacks fill slots from 0 in the order given, and the chest exists on the server level
        // only.
        class_2595 chest = new class_2595(pos);
        for (int i = 0; i < stacks.length; i++) chest.method_5447(i, stacks[i]);
        server.setBlockEntity(chest);
        return chest;
    }

    public class_1269 use(class_1937 level, class_2338 pos) {
        class_2680 state = level.getBlockState(pos);
        // Uses that level's own player; the tests expect field_21466 back on the server and
        // field_5812 on the client.
        return state.method_26204().method_9534(state, level, pos, player(level), class_1268.field_5808, new class_3965());
    }

    /** Server game ticks, through the ticker that the block hands out. */
    @SuppressWarnings("unchecked")
    public void tick(class_2338 pos, int times) {
        // Fetched once, so pos must already hold a block entity; the state, by contrast, is read
        // again on each pass so the next tick sees what the last one changed.
        class_2586 blockEntity = server.method_8321(pos);
        for (int i = 0; i < times; i++) {
            // A ticker is asked for on every pass with the block entity's own type, and each call
            // is one game tick.
            class_2680 state = server.getBlockState(pos);
            ((class_2237) state.method_26204()).method_31645(server, state, (class_2591<class_2586>) blockEntity.getType())
                .tick(server, pos, state, blockEntity);
        }
    }

    /** Clicks the middle of a slot of the open screen. */
    public boolean click(int slot, int button) {
        class_465<?> screen = minecraft.field_1755;
        class_1735 target = clientPlayer.field_7512.method_7611(slot);
        // The slot's two offsets are added to the screen's field_2776 and field_2800, and 8 more
        // on each lands in the middle of a 16-pixel slot; slot is an index into
        // clientPlayer.field_7512.
        return screen.method_25402(screen.field_2776 + target.field_7873 + 8, screen.field_2800 + target.field_7872 + 8, button);
    }

    public BufferedImage render() {
        // A new ARGB image starts fully transparent, so any pixel the screen leaves untouched
        // reads as 0.
        BufferedImage image = new BufferedImage(minecraft.width, minecraft.height, BufferedImage.TYPE_INT_ARGB);
        minecraft.field_1755.method_25394(new class_332(image), 0, 0, 0);
        return image;
    }

    public static String contents(class_1263 container) {
        // Empty slots are dropped, so gaps vanish: 3 diamonds in slot 0 and 2 iron ingots in slot
        // 3 print as [3 minecraft:diamond, 2 minecraft:iron_ingot].
        return IntStream.range(0, container.method_5439()).mapToObj(container::method_5438).filter(s -> !s.method_7960()).toList().toString();
    }

    /**
     * Any level other than server gets clientPlayer.
     */
    private class_1657 player(class_1937 level) { return level == server ? serverPlayer : clientPlayer; }

    private static Object create(JsonElement className) {
        // Needs a public no-argument constructor; a reflection failure becomes an
        // IllegalStateException, so start() declares no checked exception.
        try { return Class.forName(className.getAsString()).getConstructor().newInstance(); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    private static Reader resource(String path) {
        // A path missing from the classpath gives a null stream, which fails here rather than when
        // parsing.
        return new InputStreamReader(Game.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Game game = new Game();
        class_2338 pos = new class_2338(0, 64, 0);
        class_2595 above = game.chest(pos.method_10084(), stack(DIAMOND, 10), stack(IRON_INGOT, 10));
        class_2595 below = game.chest(pos.method_10093(class_2350.field_11033));
        // The hopper's own registered item, one of it, placed as if face field_11036 were clicked.
        FilterHopperBlockEntity hopper = game.place(pos, class_2350.field_11036, stack(class_2378.of(class_7924.field_41197).get(FILTER_HOPPER), 1));
        game.use(game.server, pos);
        System.out.println("opened: " + game.minecraft.field_1755.getClass().getSimpleName() + " \"" + hopper.method_5476().getString() + "\"");
        game.clientPlayer.field_7512.setCarried(stack(DIAMOND, 1));
        // Slot 0 is the first ghost slot, so this sets filter 0 to a diamond through the screen
        // and the set_filter packet.
        game.click(0, 0);
        System.out.println("filter: " + hopper.getFilter(0));
        // Sixteen ticks make two of the hopper's eight-tick cycles.
        game.tick(pos, 16);
        System.out.println("hopper: " + contents(hopper));
        System.out.println("above:  " + contents(above));
        System.out.println("below:  " + contents(below));
        File png = new File("target/filter_hopper_screen.png");
        ImageIO.write(game.render(), "png", png);
        System.out.println("screen: " + png);
    }
}
