// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemModelResolver;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public ItemModelResolver getItemModelResolver() { return new ItemModelResolver(); }

    /** The host draws each frame at the end of its tick. */
    public DeltaTracker getDeltaTracker() { return runsNormally -> 1.0F; }

    /** The host runs on one thread, the client's main thread, so a task runs at once. */
    public void execute(Runnable task) { task.run(); }
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Fixed 320x240, unlike Minecraft's scaled window size.
        if (screen != null) { screen.init(this, 320, 240); }
    }
}
