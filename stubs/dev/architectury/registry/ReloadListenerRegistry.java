// Stand-in for Architectury API.
package dev.architectury.registry;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;

public final class ReloadListenerRegistry {
    private static final Map<PackType, List<SimplePreparableReloadListener<?>>> LISTENERS = new EnumMap<>(PackType.class);

    public static void register(PackType type, SimplePreparableReloadListener<?> listener, Identifier id) { LISTENERS.computeIfAbsent(type, t -> new ArrayList<>()).add(listener); }

    /** Runs one pack type's listeners, as /reload or a resource reload does. */
    public static void reload(PackType type) { LISTENERS.getOrDefault(type, List.of()).forEach(SimplePreparableReloadListener::reload); }
}
