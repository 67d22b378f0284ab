package dev.solnerex.filterhopper.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.architectury.networking.NetworkManager;
import dev.solnerex.filterhopper.block.FilterHopperBlockEntity;
import dev.solnerex.filterhopper.inventory.FilterHopperMenu;
import dev.solnerex.filterhopper.network.FilterPackets;

import io.netty.buffer.Unpooled;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class FilterHopperScreen extends class_465<FilterHopperMenu> {

    private static final class_2960 TEXTURE =
            new class_2960("filterhopper", "textures/gui/filter_hopper.png");

    private static final int TEX_W = 256;
    private static final int TEX_H = 256;

    // Ghost-slot overlay colours (both ARGB)
    private static final int GHOST_EMPTY   = 0x60_8B_4A_00; // translucent brown — ghost empty bg
    private static final int GHOST_OVERLAY = 0x55_00_00_00; // semi-transparent black over ghost items

    // GUI layout — must match FilterHopperMenu
    private static final int FILTER_ROW_X  = 80;
    private static final int FILTER_ROW_Y = 9;

    // Label y positions (AbstractContainerScreen fields, set directly)
    private static final int TITLE_LABEL_Y     = 6;
    /**
     * Worked from the 133 px height: 133 − 94 + 1 = 40.
     */
    private static final int INVENTORY_LABEL_Y = 40; // 133 - 94 + 1

    public FilterHopperScreen(FilterHopperMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // The 176×133 size fixes where the texture and slots are placed.
        this.field_2792  = 176;
        this.field_2779 = 133;
        this.field_25267     = 8;
        this.field_25268     = TITLE_LABEL_Y;
        this.field_25269 = 8;
        this.field_25270 = INVENTORY_LABEL_Y;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first, so the slots and overlays render on top.
        this.method_25420(graphics);
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        // After slots and items are drawn, overlay ghost slots that still hold a filter
        int guiX = (this.field_22789  - this.field_2792) / 2;
        int guiY = (this.field_22790 - this.field_2779) / 2;

        for (int i = 0; i < FilterHopperBlockEntity.FILTER_SLOTS; i++) {
            int sx = guiX + FILTER_ROW_X + i * 18;
            int sy = guiY + FILTER_ROW_Y;
            class_1799 filter = this.field_2797.getFilterItem(i);
            if (!filter.method_7960()) {
                // Darkens the 16×16 slot so a filter reads as a ghost and not a real item.
                graphics.method_25294(sx, sy, sx + 16, sy + 16, GHOST_OVERLAY);
            }
        }

        // Tooltips are drawn last so they sit above the overlay.
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // The texture shader and a white tint must be set before blitting the background, or it
        // draws tinted or not at all.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int x = (this.field_22789  - this.field_2792)  / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        graphics.method_25290(TEXTURE, x, y, 0.0F, 0.0F, this.field_2792, this.field_2779, TEX_W, TEX_H);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(this.field_22793, this.field_22785,          this.field_25267,     this.field_25268,     0x404040, false);
        graphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /**
     * Left-click on a ghost slot copies the cursor item as a filter (count forced to 1).
     * Right-click clears the ghost filter. Real hopper slots and the player inventory
     * are unaffected — all clicks there fall through to normal vanilla handling.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Covers only menu indices 0–4, the ghost slots.
        for (int i = 0; i <= FilterHopperMenu.FILTER_END; i++) {
            class_1735 slot = this.field_2797.method_7611(i);
            // Slot coordinates are relative to the GUI origin; method_2378 is expected to add the
            // screen offset.
            if (this.method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
                assert this.field_22787 != null;
                // The cursor stack is left alone; the filter takes only a one-item copy.
                class_1799 cursor = this.field_22787.field_1724.field_7512.method_34255();
                // right-click always clears; left-click sets the held item with count 1
                class_1799 ghost = (button != 1 && !cursor.method_7960())
                        ? cursor.method_46651(1)
                        : class_1799.field_8037;
                // Apply locally for immediate feedback
                this.field_2797.setFilterItem(i, ghost);
                // Send to server via Architectury Networking API
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.writeInt(i);
                // The stack is written after the index, the order the receiver reads them in.
                buf.method_10793(ghost);
                NetworkManager.sendToServer(FilterPackets.SET_FILTER_ID, buf);
                // Consumes the click so vanilla slot handling does not also run.
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
