package net.minecraft;

// Stand-in for Minecraft's RenderShape: INVISIBLE, MODEL.
public enum class_2464 { field_11455, field_11458 }
