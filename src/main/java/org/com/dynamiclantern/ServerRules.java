/*
 * Holds the rules a player is judged by: the server's own config values, or on the client the
 * snapshot last received. accept, called from the network receiver, sets remote, and disconnect
 * clears it. Both clear the waist item cache so results are rebuilt under the new rules.
 */
package org.com.dynamiclantern;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public final class ServerRules {

    private static volatile Snapshot remote;

    private ServerRules() {
    }

    public record Snapshot(boolean lanternSlot, List<String> equippableItems) {

        public Snapshot {
            // List.copyOf gives an unmodifiable list and throws on null elements.
            equippableItems = List.copyOf(equippableItems);
        }
    }

    public static Snapshot local() {
        return new Snapshot(Config.ENABLE_LANTERN_SLOT.get(), Config.EQUIPPABLE_ITEMS.get());
    }

    public static Snapshot client() {
        // Before any packet arrives, or after disconnect, the client falls back to its own config.
        return remote == null ? local() : remote;
    }

    public static Snapshot forPlayer(Player player) {
        return player.level().isClientSide() ? client() : local();
    }

    public static void accept(Snapshot snapshot) {
        remote = snapshot;
        WaistItemCache.clearAll();
    }

    public static void disconnect() {
        remote = null;
        WaistItemCache.clearAll();
    }
}
