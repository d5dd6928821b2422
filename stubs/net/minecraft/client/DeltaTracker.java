// Stand-in for Minecraft's client.
package net.minecraft.client;

public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean runsNormally); }
