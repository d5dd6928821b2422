// Stand-in for Architectury API.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

public final class LifecycleEvent {
    public static final Event<ServerState> SERVER_STARTED = new Event<>();
    public static final Event<ServerState> SERVER_STOPPED = new Event<>();

    public interface ServerState { void stateChanged(MinecraftServer server); }
}
