// Stand-in for Minecraft's GUI drawing: draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void fill(int x1, int y1, int x2, int y2, int color) { }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { }
}
