package net.minecraft;

// Stand-in for Minecraft's AbstractContainerScreen (with Screen): draws a menu centred, and hands slot clicks to the
// client's menu and, as the click packet, the server's.
public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_2561 field_22785, field_29347;
    protected int field_2792 = 176, field_2779 = 166, field_25267, field_25268, field_25269, field_25270;
    protected int field_22789, field_22790;
    public int field_2776, field_2800; // leftPos, topPos: where the GUI starts on the screen
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_465(T menu, class_1661 inventory, class_2561 title) {
        field_2797 = menu; field_22785 = title; field_29347 = class_2561.method_43471("container.inventory");
    }

    public void init(class_310 minecraft, int width, int height) {
        field_22787 = minecraft; field_22793 = minecraft.field_1772; field_22789 = width; field_22790 = height;
        field_2776 = (width - field_2792) / 2; field_2800 = (height - field_2779) / 2;
    }

    public class_2561 getTitle() { return field_22785; }

    public void method_25420(class_332 graphics) { graphics.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_2389(graphics, partialTick, mouseX, mouseY);
        graphics.translate(field_2776, field_2800);
        // The hover highlight and the carried item are not drawn here, unlike Minecraft.
        for (class_1735 slot : field_2797.field_7761) graphics.renderItem(slot.method_7677(), slot.field_7873, slot.field_7872);
        method_2388(graphics, mouseX, mouseY);
        graphics.translate(-field_2776, -field_2800);
    }

    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    protected abstract void method_2388(class_332 graphics, int mouseX, int mouseY);

    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        class_1735 slot = hoveredSlot(mouseX, mouseY);
        if (slot != null && slot.method_7681() && field_2797.method_34255().method_7960())
            graphics.method_51439(field_22793, slot.method_7677().method_7964(), mouseX + 12, mouseY - 12, 0xFFFFFF, true);
    }

    protected boolean method_2378(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= field_2776;
        mouseY -= field_2800;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = hoveredSlot(mouseX, mouseY);
        if (slot == null) return false;
        // Every click is handled as one click type; Minecraft picks it from the button, shift and
        // drags, and also handles clicks outside slots.
        field_2797.method_7593(slot.index, button, class_1713.field_7790, field_22787.field_1724);
        class_1703 serverMenu = field_22787.serverPlayer.field_7512;
        if (serverMenu != null && serverMenu.containerId == field_2797.containerId)
            serverMenu.method_7593(slot.index, button, class_1713.field_7790, field_22787.serverPlayer);
        return true;
    }

    private class_1735 hoveredSlot(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761)
            if (method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) return slot;
        return null;
    }
}
