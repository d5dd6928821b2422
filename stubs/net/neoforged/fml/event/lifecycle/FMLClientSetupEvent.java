// Stand-in for the NeoForge loader.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable task) { work.add(task); }

    /** The loader runs the work once the event is posted. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
