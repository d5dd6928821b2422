/*
 * Contract for an equipment integration: the Source it represents, the cached items it shows on a
 * player, and syncing that player's lantern slot.
 */
package org.com.dynamiclantern;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface WaistEquipmentBackend {

    WaistSlot.Source source();

    List<WaistItemCache.CachedItem> visibleItems(Player player);

    void syncLanternSlot(Player player);
}
