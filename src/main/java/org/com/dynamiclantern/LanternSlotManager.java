/*
 * Pushes lantern-slot state and server rules to players. sync ignores anything that is not a
 * ServerPlayer. For a server player it asks each registered backend to sync its slot, then sends
 * the rules packet.
 */
package org.com.dynamiclantern;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class LanternSlotManager {

    private LanternSlotManager() {
    }

    public static void sync(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        for (WaistEquipmentBackend backend : WaistEquipment.backends()) {
            backend.syncLanternSlot(player);
        }
        ConfigSync.send(serverPlayer);
    }

    /**
     * A null server, meaning none is running, is ignored.
     */
    public static void syncAll(MinecraftServer server) {
        if (server == null) {
            return;
        }

        // Scheduled on the server thread, which is the thread the player list is read from.
        server.execute(() -> server.getPlayerList().getPlayers().forEach(LanternSlotManager::sync));
    }
}
