// Stand-in for Minecraft's renderer: a model part at rest.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public float x, y, z;

    /**
     * Translates only; Minecraft also rotates and scales.
     */
    public void translateAndRotate(PoseStack poseStack) { poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F); }
}
