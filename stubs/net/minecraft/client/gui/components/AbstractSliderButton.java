// Stand-in for Minecraft's GUI.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        this.value = value;
    }

    /** Where the host drags the handle to, from 0 to 1. */
    public void setValue(double value) {
        this.value = Math.max(0.0d, Math.min(1.0d, value));
        // Applies even when unchanged; Minecraft applies only on change.
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
