// Stand-in for Minecraft's renderer, which the host implements.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.level.block.state.BlockState;

public interface SubmitNodeCollector {
    void submitBlock(PoseStack poseStack, BlockState state, int packedLight, int packedOverlay, int outlineColor);

    void submitItem(PoseStack poseStack, ItemStackRenderState state, int packedLight, int packedOverlay, int outlineColor);
}
