package net.minecraft;

// Stand-in for Minecraft's ShaderInstance.
public record class_5944(String name) {}
