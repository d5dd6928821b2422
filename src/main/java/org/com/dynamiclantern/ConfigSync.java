/*
 * Carries the server's lantern-slot flag and equippable-item list to clients over one channel. On
 * the client, init registers a receiver that decodes and bounds-checks the packet, then hands a
 * snapshot to ServerRules on the context's thread. Otherwise init only registers the payload type
 * so that send can use it. send writes the fields in the order the receiver reads them: a boolean,
 * a varint count, then each string.
 */
package org.com.dynamiclantern;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ConfigSync {

    private static final Identifier ID = Identifier.parse("dynamiclantern:server_rules");

    private ConfigSync() {
    }

    public static void init() {
        if (Platform.getEnvironment() == Env.CLIENT) {
            NetworkManager.registerReceiver(NetworkManager.Side.S2C, ID, (buf, context) -> {
                boolean enabled = buf.readBoolean();
                int size = buf.readVarInt();
                // Rejects a negative or oversized count before any reading, matching the 4096 cap
                // the list normalizer keeps on the sending side.
                if (size < 0 || size > 4096) {
                    throw new IllegalArgumentException("Invalid waist item list length");
                }
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // readUtf(256) fails on a longer string, the same limit the list normalizer
                    // enforces.
                    items.add(buf.readUtf(256));
                }
                ServerRules.Snapshot snapshot = new ServerRules.Snapshot(enabled, items);
                // Decoding runs in the handler, but the store into ServerRules is queued through
                // the context.
                context.queue(() -> ServerRules.accept(snapshot));
            });
        } else {
            NetworkManager.registerS2CPayloadType(ID);
        }
    }

    public static void send(ServerPlayer player) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.registryAccess());
        // Always sends this side's own config values, never a snapshot received from elsewhere.
        ServerRules.Snapshot rules = ServerRules.local();
        buf.writeBoolean(rules.lanternSlot());
        buf.writeVarInt(rules.equippableItems().size());
        rules.equippableItems().forEach(id -> buf.writeUtf(id, 256));
        NetworkManager.sendToPlayer(player, ID, buf);
    }
}
