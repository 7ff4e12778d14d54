// Stand-in for Minecraft's TrialSpawnerStateData.
package net.minecraft.world.level.block.entity.trialspawner;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.SpawnData;

public class TrialSpawnerStateData {
	private Optional<SpawnData> nextSpawnData = Optional.empty();
	/**
	 * Ignores random; Minecraft picks from weighted spawn potentials.
	 */
	SpawnData getOrCreateNextSpawnData(TrialSpawner spawner, RandomSource random) {
		if (nextSpawnData.isEmpty()) {
			CompoundTag entity = new CompoundTag();
			entity.putString("id", spawner.activeConfig().entityId());
			nextSpawnData = Optional.of(new SpawnData(entity, Optional.empty(), Optional.empty()));
		}
		return nextSpawnData.get();
	}
	void spawned() { nextSpawnData = Optional.empty(); }
}
