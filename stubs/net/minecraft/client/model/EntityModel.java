// Stand-in for Minecraft's renderer.
package net.minecraft.client.model;

public abstract class EntityModel<S> { }
