// Stand-in for Minecraft: the vanilla blocks and items the jobs use.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only these few entries exist here, unlike Minecraft's full vanilla set.
        ITEM.register("minecraft:air", new Item());
        for (String lantern : List.of("minecraft:lantern", "minecraft:soul_lantern")) { ITEM.register(lantern, new BlockItem(BLOCK.register(lantern, new Block()))); }
        ITEM.register("minecraft:stick", new Item());
    }
}
