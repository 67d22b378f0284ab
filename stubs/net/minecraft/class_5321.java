package net.minecraft;

// Stand-in for Minecraft's ResourceKey.
public record class_5321<T>(class_2960 registry, class_2960 location) {}
