package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

// Stand-in for Minecraft's Font.
public class class_327 {
    private final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public int draw(Graphics2D graphics, String text, int x, int y, int color) {
        graphics.setFont(font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent() - 1);
        return x + graphics.getFontMetrics().stringWidth(text);
    }
}
