/*
 * Draws one waist item stack for a living entity into the submit node collector, choosing one of
 * three paths by item kind. Block items are submitted as the default state of their block. Items
 * WaistItemRules classifies as Twilight Forest firefly jars are submitted as item models with
 * ItemDisplayContext.NONE. Anything else is drawn as a FIXED-context item model, centred and
 * shrunk. Every path passes the caller's packed light and outline colour through, with no overlay.
 */
package org.com.dynamiclantern.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.com.dynamiclantern.WaistItemRules;

final class WaistItemModelRenderer {
    private WaistItemModelRenderer() {
    }

    static void render(ItemStack stack, LivingEntity entity, PoseStack poseStack, SubmitNodeCollector collector, int packedLight, int outlineColor) {
        if (WaistItemRules.isBlockItem(stack)) {
            Block block = WaistItemRules.blockByItem(stack);
            collector.submitBlock(poseStack, block.defaultBlockState(), packedLight, OverlayTexture.NO_OVERLAY, outlineColor);
        } else if (WaistItemRules.isTwilightForestFireflyJar(stack)) {
            submitItem(stack, entity, poseStack, collector, packedLight, outlineColor, ItemDisplayContext.NONE);
        } else {
            // The push/pop pair keeps the translate and scale local, so the caller's pose stack
            // comes back unchanged. For example, a model centred at the origin ends up centred at
            // (0.5, 0.5, 0.5) and drawn at three quarters of its size.
            poseStack.pushPose();
            poseStack.translate(0.5F, 0.5F, 0.5F);
            poseStack.scale(0.75F, 0.75F, 0.75F);
            submitItem(stack, entity, poseStack, collector, packedLight, outlineColor, ItemDisplayContext.FIXED);
            poseStack.popPose();
        }
    }

    private static void submitItem(ItemStack stack, LivingEntity entity, PoseStack poseStack, SubmitNodeCollector collector, int packedLight, int outlineColor, ItemDisplayContext displayContext) {
        Minecraft minecraft = Minecraft.getInstance();
        // A fresh render state is built on each call, filled by the client's item model resolver
        // for this stack, context and entity, then submitted.
        ItemStackRenderState state = new ItemStackRenderState();
        minecraft.getItemModelResolver().updateForLiving(state, stack, displayContext, entity);
        state.submit(poseStack, collector, packedLight, OverlayTexture.NO_OVERLAY, outlineColor);
    }
}
