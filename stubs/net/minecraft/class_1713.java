package net.minecraft;

// Stand-in for Minecraft's ClickType: PICKUP, QUICK_MOVE, SWAP.
public enum class_1713 { field_7790, field_7794, field_7791 }
