// Stand-in for Architectury API.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PlayerEvent {
    public static final Event<PlayerJoin> PLAYER_JOIN = new Event<>();
    public static final Event<PlayerRespawn> PLAYER_RESPAWN = new Event<>();
    public static final Event<ChangeDimension> CHANGE_DIMENSION = new Event<>();

    public interface PlayerJoin { void join(ServerPlayer player); }
    public interface PlayerRespawn { void respawn(ServerPlayer newPlayer, boolean conqueredEnd, Entity.RemovalReason reason); }
    /**
     * Levels come as Identifiers here; Architectury passes ResourceKey<Level> values.
     */
    public interface ChangeDimension { void change(ServerPlayer player, Identifier oldLevel, Identifier newLevel); }
}
