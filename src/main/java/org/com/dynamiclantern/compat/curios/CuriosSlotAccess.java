/*
 * sync reads ServerRules.local(), not a per-player snapshot, so every player gets the same answer.
 * A player with no Curios inventory is skipped. The fixed MODIFIER_ID lets the off branch remove
 * exactly the modifier that the on branch added.
 */
package org.com.dynamiclantern.compat.curios;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

import org.com.dynamiclantern.ServerRules;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Gives the player one lantern slot while the rules turn it on, through a transient slot modifier.
 */
final class CuriosSlotAccess {
    private static final Identifier MODIFIER_ID = Identifier.parse("dynamiclantern:lantern_slot");

    private CuriosSlotAccess() {
    }

    static void sync(Player player) {
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            if (ServerRules.local().lanternSlot()) {
                handler.addTransientSlotModifier("lantern", MODIFIER_ID, 1.0d, AttributeModifier.Operation.ADD_VALUE);
            } else {
                handler.removeSlotModifier("lantern", MODIFIER_ID);
            }
        });
    }
}
