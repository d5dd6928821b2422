/*
 * NeoForge entry point. On the client it adds the client setup listener and the config screen. On
 * every side it then runs common init, sets up the Curios backend and registers the
 * WaistItemEvents handlers on the game event bus.
 */
package org.com.dynamiclantern.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.com.dynamiclantern.Dynamiclantern;
import org.com.dynamiclantern.compat.curios.CuriosBackend;
import org.com.dynamiclantern.compat.curios.WaistItemEvents;

@Mod("dynamiclantern")
public final class DynamiclanternNeoForge {
    public DynamiclanternNeoForge(IEventBus modEventBus, ModContainer container) {
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            modEventBus.addListener(ClientSetup::setup);
            ClientSetup.registerScreen(container);
        }

        Dynamiclantern.init();
        CuriosBackend.init();
        // Registering the class rather than an instance means only its static @SubscribeEvent
        // methods are subscribed.
        NeoForge.EVENT_BUS.register(WaistItemEvents.class);
    }
}
