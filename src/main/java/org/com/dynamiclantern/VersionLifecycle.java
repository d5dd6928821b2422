/*
 * Registers a respawn hook that resyncs the player through LanternSlotManager.sync, including
 * returns from the End.
 */
package org.com.dynamiclantern;

import dev.architectury.event.events.common.PlayerEvent;

public final class VersionLifecycle {

    public static void registerRespawn() {
        PlayerEvent.PLAYER_RESPAWN.register(
                (player, conqueredEnd, reason) -> LanternSlotManager.sync(player)
        );
    }
}
