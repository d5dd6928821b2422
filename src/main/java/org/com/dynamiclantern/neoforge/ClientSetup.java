/*
 * Client-side NeoForge hooks: setup queues client initialisation through enqueueWork, and
 * registerScreen makes the mod's config screen the one opened from the mod list.
 */
package org.com.dynamiclantern.neoforge;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.client.DynamiclanternConfigScreen;
import org.com.dynamiclantern.compat.curios.CuriosClient;

public final class ClientSetup {
    public static void setup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Curios must register its renderer backend first, because DynamiclanternClient.init
            // only hands items to backends already registered.
            CuriosClient.init();
            DynamiclanternClient.init();
        });
    }

    public static void registerScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new DynamiclanternConfigScreen(parent));
    }
}
