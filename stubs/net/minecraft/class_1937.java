package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

// Stand-in for Minecraft's Level, server or client side: block states, block entities, entities and redstone power.
public class class_1937 implements class_1922 {
    private final boolean clientSide;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> powerSources = new HashSet<>();
    final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> unsaved = new HashSet<>(); // block entities changed since the chunk was last saved

    public class_1937(boolean clientSide) { this.clientSide = clientSide; }

    public boolean method_8608() { return clientSide; }

    /**
     * Positions never set give null; Minecraft gives the air state.
     */
    public class_2680 getBlockState(class_2338 pos) { return states.get(pos); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public void setBlockEntity(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        blockEntities.put(blockEntity.field_11867, blockEntity);
    }

    public void removeBlockEntity(class_2338 pos) { blockEntities.remove(pos); }

    /**
     * Ignores flags and always returns true; Minecraft's setBlock honours the update flags and
     * returns false when nothing changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = states.put(pos, state);
        if (old != null) old.block().method_9536(old, this, pos, state, false);
        if (state.block() instanceof class_2237 block && method_8321(pos) == null) setBlockEntity(block.method_10123(pos, state));
        return true;
    }

    public boolean method_49803(class_2338 pos) {
        // Counts only adjacent redstone blocks; Minecraft's hasNeighborSignal reads the signal of
        // each neighbour.
        for (class_2350 direction : class_2350.values()) if (powerSources.contains(pos.method_10093(direction))) return true;
        return false;
    }

    // A redstone block placed or removed at pos.
    public void setPowerSource(class_2338 pos, boolean on) {
        if (on) powerSources.add(pos); else powerSources.remove(pos);
        method_8455(pos, null);
    }

    public void method_8455(class_2338 pos, class_2248 block) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(direction);
            class_2680 state = states.get(neighbour);
            if (state != null) state.block().method_9612(state, this, neighbour, block, pos, false);
        }
    }

    public void addFreshEntity(class_1297 entity) { entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> area.contains(e.x, e.y, e.z) && filter.test(e)).toList();
    }
}
