/*
 * Reaches into a trial spawner's state data. One method invokes the private
 * getOrCreateNextSpawnData with a spawner and a random source. The other replaces the stored
 * nextSpawnData Optional, so callers can read the pending spawn data and swap it.
 */
package torrivel.mixin.accessor;

import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerStateData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(TrialSpawnerStateData.class)
public interface TrialSpawnerStateDataAccessor {
	@Invoker("getOrCreateNextSpawnData")
	SpawnData torriVel$getOrCreateNextSpawnData(TrialSpawner spawner, RandomSource random);

	@Accessor("nextSpawnData")
	void torriVel$setNextSpawnData(Optional<SpawnData> nextSpawnData);
}
