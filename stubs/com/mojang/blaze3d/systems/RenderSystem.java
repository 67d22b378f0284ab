package com.mojang.blaze3d.systems;

import net.minecraft.class_5944;

import java.util.function.Supplier;

// Stand-in for Minecraft's RenderSystem.
public final class RenderSystem {
    private static Supplier<class_5944> shader;
    private static float[] shaderColor = {1, 1, 1, 1};

    public static void setShader(Supplier<class_5944> supplier) { shader = supplier; }

    public static class_5944 getShader() { return shader == null ? null : shader.get(); }

    public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor = new float[] {red, green, blue, alpha}; }

    public static float[] getShaderColor() { return shaderColor.clone(); }
}
