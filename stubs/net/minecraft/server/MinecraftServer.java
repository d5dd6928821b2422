// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Stands in for the player list too. */
    public MinecraftServer getPlayerList() { return this; }
    public List<ServerPlayer> getPlayers() { return players; }

    /** The host runs on one thread, the server's own, so a task runs at once. */
    public void execute(Runnable task) { task.run(); }
}
