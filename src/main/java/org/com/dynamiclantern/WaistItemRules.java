/*
 * Decides which items may go into the two waist slots and which items are drawn there.
 * canEquipInWaistItemSlot checks the slot id, then compares the item's registry id with the server
 * rules for that player. getRenderableItems builds its list once and keeps it until invalidate.
 * Code that edits the renderable or equippable lists must therefore call invalidate afterwards for
 * the change to show.
 */
package org.com.dynamiclantern;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class WaistItemRules {

    /**
     * The order is the render priority that renderSlotIdsByPriority returns: lantern before belt.
     */
    private static final List<String> RENDER_SLOT_IDS = List.of("lantern", "belt");

    /**
     * Two threads that both see null may each build the list; the later write wins.
     */
    private static volatile List<Item> renderableItems;

    private WaistItemRules() {
    }

    /**
     * The dedicated lantern slot accepts only while the rules turn it on.
     */
    public static boolean canEquipInWaistItemSlot(ItemStack stack, WaistSlot slot, Player player) {
        if (slot == null || !isKnownWaistItemSlot(slot.identifier())) {
            return false;
        }
        ServerRules.Snapshot rules = ServerRules.forPlayer(player);
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Example: a stick in the lantern slot needs lanternSlot on and its id in equippableItems,
        // while a soul_lantern in the belt slot passes by its name alone.
        return (!slot.identifier().equals("lantern") || rules.lanternSlot())
                && (isLantern(id) || rules.equippableItems().contains(id.toString()));
    }

    public static List<String> renderSlotIdsByPriority() {
        return RENDER_SLOT_IDS;
    }

    public static boolean isKnownWaistItemSlot(String id) {
        return RENDER_SLOT_IDS.contains(id);
    }

    /**
     * Every registered lantern, then the items named in the client and common lists; ids that name
     * no item are skipped.
     */
    public static List<Item> getRenderableItems() {
        List<Item> items = renderableItems;
        if (items == null) {
            Set<Item> found = new LinkedHashSet<>();
            BuiltInRegistries.ITEM.forEach(item -> {
                if (isLantern(BuiltInRegistries.ITEM.getKey(item))) {
                    found.add(item);
                }
            });
            // tryParse gives null for a malformed id, and the Optional chain drops it just as it
            // drops an unregistered one. The LinkedHashSet keeps first-seen order and ignores
            // duplicates.
            Stream.concat(Config.WAIST_RENDERABLE_ITEMS.get().stream(), Config.EQUIPPABLE_ITEMS.get().stream())
                    .forEach(id -> Optional.ofNullable(Identifier.tryParse(id)).flatMap(BuiltInRegistries.ITEM::getOptional).ifPresent(found::add));
            items = List.copyOf(found);
            renderableItems = items;
        }
        return items;
    }

    public static void invalidate() {
        renderableItems = null;
    }

    /**
     * The firefly jar places a block but is drawn from its own item model, so it does not count.
     */
    public static boolean isBlockItem(ItemStack stack) {
        return stack.getItem() instanceof BlockItem && !isTwilightForestFireflyJar(stack);
    }

    public static Block blockByItem(ItemStack stack) {
        // Call only after isBlockItem; any other item fails the cast.
        return ((BlockItem) stack.getItem()).getBlock();
    }

    public static boolean isTwilightForestFireflyJar(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals("twilightforest:firefly_jar");
    }

    private static boolean isLantern(Identifier id) {
        // Matches the path in any namespace: minecraft:lantern and a:soul_lantern count,
        // a:lanterns does not.
        return id.getPath().equals("lantern") || id.getPath().endsWith("_lantern");
    }
}
