package net.minecraft;

// Stand-in for Minecraft's client (Minecraft): player, font, screen, GUI size, and the server player it is connected as.
public class class_310 {
    private static class_310 instance;
    public final class_1657 field_1724;
    public final class_3222 serverPlayer;
    public final class_327 field_1772 = new class_327();
    public final int width, height;
    public class_465<?> field_1755;

    public class_310(class_1657 player, class_3222 serverPlayer, int width, int height) {
        field_1724 = player; this.serverPlayer = serverPlayer; this.width = width; this.height = height; instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public void method_1507(class_465<?> screen) {
        field_1755 = screen;
        // A null screen throws here; Minecraft takes null as closing the screen.
        screen.init(this, width, height);
    }
}
