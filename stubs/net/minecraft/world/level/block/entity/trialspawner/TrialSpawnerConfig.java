// Stand-in for Minecraft's TrialSpawnerConfig.
package net.minecraft.world.level.block.entity.trialspawner;

public record TrialSpawnerConfig(int spawnRange, String entityId) {}
