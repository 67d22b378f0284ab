package net.minecraft;

// Stand-in for Minecraft's Tag.
public interface class_2520 {
    byte getId();
}
