package org.com.dynamiclantern.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class VersionScreen extends Screen {
    protected VersionScreen(Component component) {
        super(component);
    }

    /**
     * Fills the whole screen with a single translucent dark colour, packed as ARGB.
     */
    protected void renderConfigBackground(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        graphics.fill(0, 0, width, height, 0xC0101010);
    }
}
