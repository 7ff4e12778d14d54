// Stand-in for Minecraft's SpawnData.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public record SpawnData(CompoundTag getEntityToSpawn, Optional<Object> getCustomSpawnRules, Optional<Object> getEquipment) {}
