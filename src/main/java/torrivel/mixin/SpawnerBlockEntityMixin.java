package torrivel.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Spawners;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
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
		SpawnData remapped = mob == null ? null : Spawners.remap(data, mob);
		return remapped == null ? data : remapped;
	}

	@ModifyVariable(method = "serverTick", at = @At("STORE"))
	private Vec3 torriVel$roomyPos(Vec3 spawnPos, @Local(argsOnly = true) ServerLevel level, @Local BlockPos pos, @Local EntityType<?> type) {
		return Spawners.mappedMob(level, pos, "spawner") == null ? spawnPos : Spawners.place(level, pos, type, spawnPos, 4, level.getRandom());
	}
}
