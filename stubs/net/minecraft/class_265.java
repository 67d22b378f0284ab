package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's VoxelShape.
public record class_265(List<class_238> boxes) {}
