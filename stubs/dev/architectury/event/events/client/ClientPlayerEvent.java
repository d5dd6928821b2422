// Stand-in for Architectury API.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.world.entity.player.Player;

public final class ClientPlayerEvent {
    public static final Event<ClientPlayerState> CLIENT_PLAYER_QUIT = new Event<>();
    public static final Event<ClientPlayerRespawn> CLIENT_PLAYER_RESPAWN = new Event<>();

    public interface ClientPlayerState { void stateChanged(Player player); }
    public interface ClientPlayerRespawn { void respawn(Player oldPlayer, Player newPlayer); }
}
