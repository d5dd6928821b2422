// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeModifier {
    public enum Operation { ADD_VALUE }
}
