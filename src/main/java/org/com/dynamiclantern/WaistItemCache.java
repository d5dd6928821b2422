/*
 * Memoises, per player, the visible waist items from every registered backend, ordered by backend
 * source priority. The list stays until clear or clearAll drops the entry, and the next get
 * rebuilds it.
 */
package org.com.dynamiclantern;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class WaistItemCache {

    /**
     * Weak keys let an otherwise unreferenced player drop out of the cache.
     */
    private static final Map<Player, List<CachedItem>> CACHE = Collections.synchronizedMap(new WeakHashMap<>());

    private WaistItemCache() {
    }

    public record CachedItem(ItemStack stack, WaistSlot slot) {
    }

    /**
     * The player's visible waist items, backends in Source priority order, kept until cleared.
     */
    public static List<CachedItem> get(Player player) {
        // computeIfAbsent on the synchronized map runs the backends while holding its lock. An
        // empty result is cached like any other, and toList gives an unmodifiable list.
        return CACHE.computeIfAbsent(player, p -> WaistEquipment.backends().stream()
                .sorted(Comparator.comparingInt((WaistEquipmentBackend backend) -> backend.source().priority()))
                .flatMap(backend -> backend.visibleItems(p).stream())
                .toList());
    }

    public static void clear(Player player) {
        CACHE.remove(player);
    }

    public static void clearAll() {
        CACHE.clear();
    }
}
