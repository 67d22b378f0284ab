package net.minecraft;

// Stand-in for Minecraft's SoundType.
public record class_2498(float volume, float pitch) {
    public static final class_2498 field_11533 = new class_2498(1.0F, 1.5F);
}
