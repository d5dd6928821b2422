/*
 * Keeps a client-side list of renderer backends, each a per-item registrar paired with a reload
 * action, and applies them to waist-renderable items. init registers a client resource reload
 * listener, runs every registrar over the items from WaistItemRules.getRenderableItems(), and
 * hooks quit and respawn events to drop per-player state. Backends must be registered before init,
 * since init only feeds items to registrars already in the list. registerConfiguredRenderer later
 * covers single items added afterwards.
 */
package org.com.dynamiclantern.client;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.registry.ReloadListenerRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.Item;

import org.com.dynamiclantern.RulesReloadListener;
import org.com.dynamiclantern.ServerRules;
import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;

public final class DynamiclanternClient {
    /**
     * Index-aligned with RELOADERS, because registerRendererBackend always appends to both
     * together.
     */
    private static final List<Consumer<Item>> RENDERERS = new ArrayList<>();
    private static final List<Runnable> RELOADERS = new ArrayList<>();

    private DynamiclanternClient() {
    }

    public static void registerRendererBackend(Consumer<Item> registrar, Runnable reload) {
        RENDERERS.add(registrar);
        RELOADERS.add(reload);
    }

    public static void init() {
        ReloadListenerRegistry.register(PackType.CLIENT_RESOURCES, new RulesReloadListener(false), Identifier.parse("dynamiclantern:client_rules"));
        ShaderHeldLightMode.refresh();
        WaistItemRules.getRenderableItems().forEach(item -> RENDERERS.forEach(register -> register.accept(item)));

        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> {
            ServerRules.disconnect();
            LanternPhysics.clear();
        });
        ClientPlayerEvent.CLIENT_PLAYER_RESPAWN.register((oldPlayer, newPlayer) -> {
            WaistItemCache.clearAll();
            LanternPhysics.clear();
        });
    }

    public static void registerConfiguredRenderer(Item item) {
        RENDERERS.forEach(register -> register.accept(item));
        // After the new item reaches every registrar, each backend's reload action runs and the
        // waist item cache is emptied.
        RELOADERS.forEach(Runnable::run);
        WaistItemCache.clearAll();
    }
}
