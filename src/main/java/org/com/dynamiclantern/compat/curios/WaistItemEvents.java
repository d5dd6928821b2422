/*
 * Handles Curios events on the NeoForge event bus. Equipping is allowed when
 * CuriosBackend.canEquip passes, and item or state changes in a slot id that WaistItemRules knows
 * clear that player's waist item cache.
 */
package org.com.dynamiclantern.compat.curios;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;

import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;

import top.theillusivec4.curios.api.event.CurioCanEquipEvent;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public final class WaistItemEvents {
    private WaistItemEvents() {
    }

    @SubscribeEvent
    public static void onCurioEquip(CurioCanEquipEvent event) {
        // This only ever forces the result to true. When the check fails the event is left as it
        // was, so Curios' own rules still decide.
        if (CuriosBackend.canEquip(event.getStack(), event.getSlotContext())) {
            event.setEquipResult(true);
        }
    }

    @SubscribeEvent
    public static void onCurioItemChange(CurioChangeEvent.Item event) {
        clearWaistCache(event);
    }

    @SubscribeEvent
    public static void onCurioStateChange(CurioChangeEvent.State event) {
        clearWaistCache(event);
    }

    private static void clearWaistCache(CurioChangeEvent event) {
        if (event.getEntity() instanceof Player player && WaistItemRules.isKnownWaistItemSlot(event.getSlotContext().identifier())) {
            WaistItemCache.clear(player);
        }
    }
}
