/*
 * Hooks Curios rendering up to the mod's waist item renderer on the client. init registers a
 * backend whose registrar attaches a new Renderer to each item it is given, and whose reload
 * action does nothing. Each Renderer draws only for player wearers. It forwards the stack, the
 * converted WaistSlot, the parent layer's model, the render state's outline colour and the current
 * partial tick to WaistItemRenderer.
 */
package org.com.dynamiclantern.compat.curios;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.client.WaistItemRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public final class CuriosClient {
    private CuriosClient() {
    }

    public static void init() {
        DynamiclanternClient.registerRendererBackend(item -> ICurioRenderer.register(item, Renderer::new), () -> {});
    }

    private static final class Renderer implements ICurioRenderer {
        @Override
        public <S extends LivingEntityRenderState, M extends EntityModel<? super S>> void render(ItemStack stack, SlotContext context, PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, S renderState, RenderLayerParent<S, M> renderLayerParent, EntityRendererProvider.Context rendererProvider, float yaw, float pitch) {
            // Non-player wearers draw nothing. The callback receives no partial tick, so it is
            // read from the client's delta tracker with false.
            if (context.entity() instanceof Player player) {
                WaistItemRenderer.renderWaistItem(stack, CuriosBackend.slot(context), player, poseStack, renderLayerParent.getModel(), nodeCollector, packedLight, renderState.outlineColor, Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false));
            }
        }
    }
}
