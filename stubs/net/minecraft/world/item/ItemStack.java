// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.getOptional(Identifier.parse("air")).orElseThrow());

    private final Item item;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    /**
     * Item-only check; Minecraft also treats zero count as empty.
     */
    public boolean isEmpty() { return item == EMPTY.item; }
}
