package net.minecraft;

// Stand-in for Minecraft's InteractionHand: MAIN_HAND.
public enum class_1268 { field_5808 }
