// Stand-in for Minecraft's GUI.
package net.minecraft.client.gui;

public class Font { }
