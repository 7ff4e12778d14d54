/*
 * Redirects trial spawners whose position has a mapped mob. Each tick the queued spawn data is
 * swapped for that mob. spawnMob then takes its position from Spawners.place, replaces spawn rules
 * with Spawners.canSpawn, and skips the collision, sight and obstruction checks while Spawners
 * reports a forced placement. The forced state is shared with Spawners: the position hook clears
 * it for unmapped spawners, or when no entity type is present, before the later wrapped checks in
 * the same call read it. Ejected rewards are remapped in place from the ominous or the normal
 * table.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Randomizers;
import torrivel.core.Spawners;
import torrivel.mixin.accessor.TrialSpawnerStateDataAccessor;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrialSpawner.class)
public class TrialSpawnerMixin {
	// Before and after each server tick, the spawner's next spawn data is
	// replaced with the mob mapped for this spawner.
	@Inject(method = "tickServer", at = {@At("HEAD"), @At("TAIL")})
	private void torriVel$randomMob(ServerLevel level, BlockPos pos, boolean isOminous, CallbackInfo ci) {
		// A null result means this spawner has no mapped mob, and vanilla behaviour is left
		// untouched.
		Spawners.MobChoice mob = Spawners.mappedMob(level, pos, "trial_spawner");
		if (mob == null) {
			return;
		}
		TrialSpawner self = (TrialSpawner) (Object) this;
		TrialSpawnerStateDataAccessor data = (TrialSpawnerStateDataAccessor) self.getStateData();
		// getOrCreate makes sure spawn data exists even before the first spawn. If remap returns
		// null, the existing data is kept.
		SpawnData nextSpawnData = data.torriVel$getOrCreateNextSpawnData(self, level.getRandom());
		SpawnData remapped = Spawners.remap(nextSpawnData, mob);
		if (remapped != null) {
			data.torriVel$setNextSpawnData(Optional.of(remapped));
			// Flags the spawner as changed so the new spawn data is saved and sent to clients.
			self.markUpdated();
		}
	}

	// Mapped spawners pick their own spawn position within the spawn range.
	@ModifyVariable(method = "spawnMob", at = @At("STORE"), ordinal = 0)
	private Vec3 torriVel$roomyPos(Vec3 spawnPos, @Local(argsOnly = true) ServerLevel level, @Local(argsOnly = true) BlockPos spawnerPos, @Local Optional<EntityType<?>> type) {
		// Clearing here stops a forced flag left over from an earlier spawn from bypassing checks
		// for an unmapped spawner.
		if (type.isEmpty() || Spawners.mappedMob(level, spawnerPos, "trial_spawner") == null) {
			Spawners.clearForced();
			return spawnPos;
		}
		// activeConfig supplies the spawn range of whichever configuration, normal or ominous, is
		// currently active.
		int range = ((TrialSpawner) (Object) this).activeConfig().spawnRange();
		return Spawners.place(level, spawnerPos, type.get(), spawnPos, range, level.getRandom());
	}

	// While a placement is forced, the collision, line-of-sight and
	// obstruction checks are skipped.
	@WrapOperation(method = "spawnMob", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/server/level/ServerLevel;noCollision(Lnet/minecraft/world/phys/AABB;)Z"))
	private boolean torriVel$squeezeIn(ServerLevel level, AABB box, Operation<Boolean> original) {
		// When forced, the short-circuit skips the original collision query altogether.
		return Spawners.forced() || original.call(level, box);
	}

	@WrapOperation(method = "spawnMob", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/block/entity/trialspawner/TrialSpawner;inLineOfSight(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;)Z"))
	private boolean torriVel$squeezeInSight(Level level, Vec3 origin, Vec3 dest, Operation<Boolean> original) {
		return Spawners.forced() || original.call(level, origin, dest);
	}

	@WrapOperation(method = "spawnMob", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/Mob;checkSpawnObstruction(Lnet/minecraft/world/level/LevelReader;)Z"))
	private boolean torriVel$squeezePastObstruction(Mob mob, LevelReader level, Operation<Boolean> original) {
		return Spawners.forced() || original.call(mob, level);
	}

	@WrapOperation(method = "spawnMob", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/SpawnPlacements;checkSpawnRules(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/ServerLevelAccessor;Lnet/minecraft/world/entity/EntitySpawnReason;Lnet/minecraft/core/BlockPos;Lnet/minecraft/util/RandomSource;)Z"))
	private boolean torriVel$placementRules(EntityType<?> type, ServerLevelAccessor accessor, EntitySpawnReason reason,
			BlockPos spawnPos, RandomSource random, Operation<Boolean> original,
			@Local(argsOnly = true) ServerLevel level, @Local(argsOnly = true) BlockPos spawnerPos) {
		// Mapped spawners ignore vanilla placement rules at the chosen position and only ask
		// whether the type can spawn in this level.
		if (Spawners.mappedMob(level, spawnerPos, "trial_spawner") != null) {
			return Spawners.canSpawn(type, level);
		}
		return original.call(type, accessor, reason, spawnPos, random);
	}

	// The reward is mapped per spawner kind.
	@ModifyExpressionValue(method = "ejectReward", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems"))
	private List<ItemStack> torriVel$reward(List<ItemStack> loot) {
		// The list is returned as it was passed in, so any remapping has to happen inside it in
		// place.
		Randomizers.remapLoot(((TrialSpawner) (Object) this).isOminous()
				? Randomizers.OMINOUS_TRIAL_SPAWNER_LOOT : Randomizers.TRIAL_SPAWNER_LOOT, loot);
		return loot;
	}
}
