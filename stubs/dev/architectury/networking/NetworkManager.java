// Stand-in for Architectury API.
package dev.architectury.networking;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class NetworkManager {
    private static final Map<Identifier, NetworkReceiver> RECEIVERS = new HashMap<>();
    private static final Set<Identifier> PAYLOAD_TYPES = new HashSet<>();

    public enum Side { S2C }
    public interface PacketContext { void queue(Runnable task); }
    public interface NetworkReceiver { void receive(RegistryFriendlyByteBuf buf, PacketContext context); }
    public static void registerReceiver(Side side, Identifier id, NetworkReceiver receiver) { RECEIVERS.put(id, receiver); }
    public static void registerS2CPayloadType(Identifier id) { PAYLOAD_TYPES.add(id); }

    /** Hands a copy to this JVM's own client, if it has a receiver. */
    public static void sendToPlayer(ServerPlayer player, Identifier id, RegistryFriendlyByteBuf buf) {
        NetworkReceiver receiver = RECEIVERS.get(id);
        if (receiver != null) {
            // Skips the network, unlike Architectury: the receiver runs on the sending thread, so
            // whatever it throws reaches the caller.
            receiver.receive(new RegistryFriendlyByteBuf(buf.copy(), null), Minecraft.getInstance()::execute);
        } else if (!PAYLOAD_TYPES.contains(id)) {
            throw new IllegalStateException("Unregistered payload " + id);
        }
    }
}
