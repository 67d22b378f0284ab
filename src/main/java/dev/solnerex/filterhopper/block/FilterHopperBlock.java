/*
 * Defines the filter hopper block, whose state holds an enabled flag and a facing. Placement sets
 * both from the clicked face and from redstone, and neighbour updates keep the flag equal to "not
 * powered". Using the block on the server opens the block entity's menu and sends the position and
 * filter contents to the client. Removal scatters the inventory. Only server worlds get a ticker,
 * and it drives the block entity's transfer cycle.
 */
package dev.solnerex.filterhopper.block;

import dev.architectury.registry.menu.MenuRegistry;
import dev.solnerex.filterhopper.registry.ModBlockEntities;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class FilterHopperBlock extends class_2237 {

    /**
     * Reuses shared vanilla state properties: ENABLED gates the server tick and FACING picks the
     * output neighbour.
     */
    public static final class_2746 ENABLED = class_2741.field_12515;
    public static final class_2753 FACING = class_2741.field_12545;

    // Internal shape segments (in block units, 0-16)
    private static final class_265 TOP_SHAPE =
        class_2248.method_9541(0, 10, 0, 16, 16, 16);
    private static final class_265 FUNNEL_SHAPE =
        class_2248.method_9541(4, 4, 4, 12, 10, 12);
    private static final class_265 LEG_SHAPE =
        class_2248.method_9541(6, 0, 6, 10, 4, 10);

    /**
     * Combined outline of the top, funnel and leg, used for every facing.
     */
    private static final class_265 DOWN_SHAPE =
        class_259.method_17786(TOP_SHAPE, FUNNEL_SHAPE, LEG_SHAPE);

    public FilterHopperBlock(class_4970.class_2251 props) {
        super(props);
        // The default state is enabled and facing down.
        method_9590(
            field_10647.method_11664()
                .method_11657(ENABLED, true)
                .method_11657(FACING, class_2350.field_11033)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ENABLED, FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces away from the clicked side, toward the block it was placed against. An upward
        // result is turned into down, so output never goes up. ENABLED is the inverse of the
        // redstone power at the placed position.
        class_2350 facing = ctx.method_8038().method_10153();
        if (facing == class_2350.field_11036) facing = class_2350.field_11033;
        return method_9564()
            .method_11657(FACING, facing)
            .method_11657(ENABLED, !ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos,
                            class_2248 block, class_2338 fromPos, boolean isMoving) {
        boolean powered = level.method_49803(pos);
        // Rewrites the state only when it is out of sync. For example, powered true with ENABLED
        // true means the hopper must switch off. Flag 2 sends the change to clients.
        if (powered == state.method_11654(ENABLED)) {
            level.method_8652(pos, state.method_11657(ENABLED, !powered), 2);
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        // Returns the same shape for every FACING, so side-facing hoppers still outline as the
        // downward shape.
        return DOWN_SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        // The menu opens only on the server; the client only returns the interaction result.
        if (!level.method_8608()) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof FilterHopperBlockEntity fhbe && player instanceof class_3222 sp) {
                // Opens the menu and writes the position and filter into its extra data
                MenuRegistry.openExtendedMenu(sp, fhbe, buf -> {
                    // The position is written first, then the filter stacks, so any reader of this
                    // buffer must consume them in that order.
                    buf.method_10807(pos);
                    fhbe.writeFilterToPacket(buf);
                });
            }
        }
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        // Copies the item's custom name onto the block entity, where it becomes the menu title.
        if (stack.method_7938()) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof FilterHopperBlockEntity fhbe) {
                fhbe.setCustomName(stack.method_7964());
            }
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos,
                            class_2680 newState, boolean isMoving) {
        // Skipped when only properties change, such as ENABLED flipping, so toggling power does
        // not spill items. Only the inventory slots are scattered; filter slots are not part of
        // that inventory.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof FilterHopperBlockEntity fhbe) {
                class_1264.method_5451(level, pos, fhbe);
                level.method_8455(pos, this);
            }
        }
        // The parent call runs last, so the block entity can still be read above.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The parent block-with-entity class renders nothing by default, so the model render type
        // must be returned here.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FilterHopperBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker on the client. On the server a ticker is returned only when the given type
        // matches the registered filter hopper type.
        if (level.method_8608()) return null;
        return method_31618(type, ModBlockEntities.FILTER_HOPPER_BE.get(),
            (lvl, pos, st, be) -> be.serverTick(lvl, pos, st));
    }
}
