package net.minecraft;

// Stand-in for Minecraft's CollisionContext.
public interface class_3726 { }
