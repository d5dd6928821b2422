package org.com.dynamiclantern.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.Config;
import org.com.dynamiclantern.Dynamiclantern;
import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistSlot;

/**
 * Hangs the first visible waist item by priority at the hip; every other waist item is skipped.
 */
public final class WaistItemRenderer {
    private WaistItemRenderer() {
    }

    public static void renderWaistItem(ItemStack stack, WaistSlot slot, Player player, PoseStack poseStack, EntityModel<?> model, SubmitNodeCollector collector, int packedLight, int outlineColor, float partialTick) {
        if (!Config.RENDER_WAIST_LANTERN.get() || slot == null) {
            return;
        }
        List<WaistItemCache.CachedItem> items = WaistItemCache.get(player);
        // Draws only for the slot of the first cached item, matching both identifier and index, so
        // one call per equipped item draws at most once.
        if (items.isEmpty() || !items.get(0).slot().identifier().equals(slot.identifier()) || items.get(0).slot().index() != slot.index()) {
            return;
        }

        poseStack.pushPose();
        // With another model the offset starts from the pose as given.
        if (model instanceof HumanoidModel<?> humanoid) {
            humanoid.body.translateAndRotate(poseStack);
        }
        // Model space points y down, x to the wearer's left and z to the back.
        poseStack.translate(Config.LEFT_SIDE.get() ? 0.3F : -0.3F, 0.7F, Config.BACK_LANTERN.get() ? 0.2F : -0.2F);
        if (Config.ENABLE_PHYSICS.get()) {
            // The swing comes after the hip offset, so it pivots at the hook, and before the
            // scale, so the angles are not scaled.
            LanternPhysics.swing(player, poseStack, partialTick);
        }
        // Turns the model upright and hangs it below the hook by its top centre.
        poseStack.scale(0.4F, -0.4F, -0.4F);
        // With the right side, the back and no swing, the model corner lands at (-0.3 + 0.4·-0.5,
        // 0.7 + -0.4·-1, 0.2 + -0.4·-0.5) = (-0.5, 1.1, 0.4) from the body.
        poseStack.translate(-0.5F, -1.0F, -0.5F);
        WaistItemModelRenderer.render(stack, player, poseStack, collector, packedLight, outlineColor);
        // Pop restores the caller's pose, so later parts of the player are not offset.
        poseStack.popPose();

        if (Config.RENDER_DIAGNOSTIC_LOG.get()) {
            Dynamiclantern.LOGGER.info("Drew {} at the hip for slot {}#{}", BuiltInRegistries.ITEM.getKey(stack.getItem()), slot.identifier(), slot.index());
        }
    }
}
