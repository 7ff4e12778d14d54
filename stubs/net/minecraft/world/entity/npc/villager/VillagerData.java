// Stand-in for Minecraft's VillagerData.
package net.minecraft.world.entity.npc.villager;

public record VillagerData(int level) {}
