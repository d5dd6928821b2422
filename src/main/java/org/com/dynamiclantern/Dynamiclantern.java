/*
 * Entry point that loads configuration and wires up rule syncing. init loads the common file
 * everywhere. On the client it also loads the client file and then runs the whitelist migration,
 * which needs both files loaded. It then registers the network channel, a server-data reload
 * listener, and join, respawn and dimension-change hooks that resync a player. Server start and
 * stop hooks track the running server instance.
 */
package org.com.dynamiclantern;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.ReloadListenerRegistry;
import dev.architectury.utils.Env;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Dynamiclantern {

    public static final String MODID = "dynamiclantern";
    public static final String MOD_ID = "dynamiclantern";

    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Set on SERVER_STARTED and cleared on SERVER_STOPPED. It is null outside that window, and
     * callers check for that.
     */
    private static MinecraftServer server;

    private Dynamiclantern() {
    }

    public static MinecraftServer server() {
        return server;
    }

    public static void init() {
        Config.COMMON_SPEC.load();
        if (Platform.getEnvironment() == Env.CLIENT) {
            Config.SPEC.load();
            Config.migrateLocalWhitelist();
        }
        ConfigSync.init();

        // A data reload reloads the common config and resyncs every online player through
        // RulesReloadListener.
        ReloadListenerRegistry.register(PackType.SERVER_DATA, new RulesReloadListener(true), Identifier.parse(MODID + ":rules"));

        PlayerEvent.PLAYER_JOIN.register(LanternSlotManager::sync);

        VersionLifecycle.registerRespawn();

        PlayerEvent.CHANGE_DIMENSION.register((player, from, to) -> LanternSlotManager.sync(player));

        LifecycleEvent.SERVER_STARTED.register(minecraftServer -> server = minecraftServer);

        LifecycleEvent.SERVER_STOPPED.register(minecraftServer -> server = null);

        LOGGER.info("Dynamic Lantern initialized");
    }
}
