// Stand-in for Minecraft's renderer.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class HumanoidModel<S> extends EntityModel<S> { public final ModelPart body = new ModelPart(); }
