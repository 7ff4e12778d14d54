/*
 * Redirects a monster spawner's tick whenever Spawners.mappedMob returns a choice for its
 * position. The spawn data is swapped for the mapped mob, and the spawn position comes from
 * Spawners.place with range 4. The collision and spawn-rule checks are replaced as well. A forced
 * flag in Spawners is read by the collision hook and cleared on unmapped ticks. Each hook asks
 * mappedMob again with the same level, position and "spawner" key.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Spawners;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(SpawnerBlockEntity.class)
public class SpawnerBlockEntityMixin {
	// A monster spawner spawns its mapped mob (maybe a charged creeper),
	// placed in sight of it like a trial spawner's.
	@ModifyVariable(method = "serverTick", at = @At("STORE"))
	private SpawnData torriVel$randomMob(SpawnData data, @Local(argsOnly = true) ServerLevel level, @Local BlockPos pos) {
		Spawners.MobChoice mob = Spawners.mappedMob(level, pos, "spawner");
		// remap may return null, and then, as when there is no mapping, the original data stays.
		SpawnData remapped = mob == null ? null : Spawners.remap(data, mob);
		return remapped == null ? data : remapped;
	}

	@ModifyVariable(method = "serverTick", at = @At("STORE"))
	private Vec3 torriVel$roomyPos(Vec3 spawnPos, @Local(argsOnly = true) ServerLevel level, @Local BlockPos pos, @Local EntityType<?> type) {
		// Clearing the flag here means the collision hook below runs the normal check for an
		// unmapped spawner.
		if (Spawners.mappedMob(level, pos, "spawner") == null) {
			Spawners.clearForced();
			return spawnPos;
		}
		// type is the entity type local captured from serverTick, passed with the vanilla position
		// and the level's random.
		return Spawners.place(level, pos, type, spawnPos, 4, level.getRandom());
	}

	// As on a trial spawner: a forced placement skips the collision check, and a mapped spawner
	// judges only by mob type and level.
	@WrapOperation(method = "serverTick", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/server/level/ServerLevel;noCollision(Lnet/minecraft/world/phys/AABB;)Z"))
	private boolean torriVel$squeezeIn(ServerLevel level, AABB box, Operation<Boolean> original) {
		return Spawners.forced() || original.call(level, box);
	}

	@WrapOperation(method = "serverTick", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/SpawnPlacements;checkSpawnRules(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/ServerLevelAccessor;Lnet/minecraft/world/entity/EntitySpawnReason;Lnet/minecraft/core/BlockPos;Lnet/minecraft/util/RandomSource;)Z"))
	private boolean torriVel$placementRules(EntityType<?> type, ServerLevelAccessor accessor, EntitySpawnReason reason,
			BlockPos spawnPos, RandomSource random, Operation<Boolean> original,
			@Local(argsOnly = true) ServerLevel level, @Local BlockPos pos) {
		// For a mapped spawner only canSpawn with type and level decides. The reason, spawn
		// position and random that the original check would get are ignored.
		return Spawners.mappedMob(level, pos, "spawner") != null
				? Spawners.canSpawn(type, level) : original.call(type, accessor, reason, spawnPos, random);
	}
}
