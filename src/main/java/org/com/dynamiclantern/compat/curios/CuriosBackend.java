/*
 * Connects the Curios accessory inventory to the mod's waist equipment system. init registers a
 * Curios slot predicate and adds an instance to WaistEquipment. Both that predicate and the equip
 * event go through canEquip, which converts the Curios slot context to a WaistSlot and defers to
 * WaistItemRules. visibleItems scans the player's Curios handlers in the priority order given by
 * WaistItemRules and returns the stacks that are shown.
 */
package org.com.dynamiclantern.compat.curios;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.WaistEquipment;
import org.com.dynamiclantern.WaistEquipmentBackend;
import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;
import org.com.dynamiclantern.WaistSlot;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosBackend implements WaistEquipmentBackend {
    public static void init() {
        CuriosApi.registerCurioPredicate(Identifier.parse("dynamiclantern:waist_renderable"), result -> canEquip(result.stack(), result.slotContext()));
        WaistEquipment.register(new CuriosBackend());
    }

    /**
     * Returns null for a null context, and CuriosClient passes the result on as it is.
     */
    public static WaistSlot slot(SlotContext context) {
        if (context == null) {
            return null;
        }
        return new WaistSlot(WaistSlot.Source.CURIOS, context.identifier(), context.index(), context.cosmetic(), context.visible());
    }

    public static boolean canEquip(ItemStack stack, SlotContext context) {
        // Only players can equip, so any other entity or a missing context gives false.
        return context != null
                && context.entity() instanceof Player player
                && WaistItemRules.canEquipInWaistItemSlot(stack, slot(context), player);
    }

    @Override
    public WaistSlot.Source source() {
        return WaistSlot.Source.CURIOS;
    }

    @Override
    public List<WaistItemCache.CachedItem> visibleItems(Player player) {
        List<WaistItemCache.CachedItem> items = new ArrayList<>();
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            // Slot ids missing from this player's Curios inventory are skipped. The result keeps
            // the priority order, so items from earlier ids come first.
            for (String id : WaistItemRules.renderSlotIdsByPriority()) {
                ICurioStacksHandler inventory = handler.getCurios().get(id);
                if (inventory == null) {
                    continue;
                }

                for (int i = 0; i < inventory.getStacks().getSlots(); i++) {
                    // An index beyond the render flag list counts as hidden. For example, with 3
                    // stacks and 2 render flags, slot 2 is skipped.
                    boolean visible = i < inventory.getRenders().size() && inventory.getRenders().get(i);
                    if (!visible) {
                        continue;
                    }

                    // A non-empty cosmetic stack takes the place of the real one, and the
                    // WaistSlot records that. If both are empty, nothing is added.
                    ItemStack cosmeticStack = inventory.getCosmeticStacks().getStackInSlot(i);
                    boolean cosmetic = !cosmeticStack.isEmpty();
                    ItemStack stack = cosmetic ? cosmeticStack : inventory.getStacks().getStackInSlot(i);
                    WaistSlot slot = new WaistSlot(WaistSlot.Source.CURIOS, id, i, cosmetic, visible);
                    if (!stack.isEmpty()) {
                        items.add(new WaistItemCache.CachedItem(stack, slot));
                    }
                }
            }
        });
        return items;
    }

    @Override
    public void syncLanternSlot(Player player) {
        CuriosSlotAccess.sync(player);
    }
}
