// Stand-in for Minecraft's renderer.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ItemModelResolver {
    /**
     * Only records item and context, unlike Minecraft.
     */
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) {
        state.item = stack.getItem();
        state.displayContext = displayContext;
    }
}
