package net.minecraft;

// Stand-in for Minecraft's MapColor.
public record class_3620(int color) {
    public static final class_3620 field_16023 = new class_3620(0x707070);
}
