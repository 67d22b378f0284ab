package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

// Stand-in for Minecraft's GuiGraphics: fills, textures, items and text drawn into an image, shifted by a translation.
public class class_332 {
    private final Graphics2D graphics;
    private int offsetX, offsetY;

    public class_332(BufferedImage image) { graphics = image.createGraphics(); }

    public void translate(int x, int y) { offsetX += x; offsetY += y; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        // Needs x1 < x2 and y1 < y2, or nothing is drawn; Minecraft's fill swaps reversed corners.
        graphics.fillRect(x1 + offsetX, y1 + offsetY, x2 - x1, y2 - y1);
    }

    // Draws nothing until a shader is set, and tints each texel by the shader colour.
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        // Minecraft's blit sets the position-texture shader itself, so it draws even when no
        // shader was set first.
        if (RenderSystem.getShader() == null) return;
        BufferedImage source;
        try { source = ImageIO.read(class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path())); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        float[] tint = RenderSystem.getShaderColor();
        BufferedImage part = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int texel = source.getRGB((int) ((u + i) * source.getWidth() / textureWidth),
                                          (int) ((v + j) * source.getHeight() / textureHeight));
                int argb = 0;
                for (int shift = 0; shift < 32; shift += 8)
                    argb |= Math.round(((texel >>> shift) & 0xFF) * tint[shift == 24 ? 3 : 2 - shift / 8]) << shift;
                part.setRGB(i, j, argb);
            }
        }
        graphics.drawImage(part, x + offsetX, y + offsetY, null);
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) font.draw(graphics, text.getString(), x + offsetX + 1, y + offsetY + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return font.draw(graphics, text.getString(), x + offsetX, y + offsetY, color) - offsetX;
    }

    // Items have no art here: each is a square in a colour of its own.
    public void renderItem(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.getItem().toString().hashCode());
    }
}
