// Stand-in for Minecraft's SpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SpawnerBlockEntity extends BlockEntity {
	private String entityId = "minecraft:zombie";
	public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public void setEntityId(EntityType<?> type) { entityId = type.toString(); }
	public void saveAdditional(CompoundTag tag) { tag.putString("SpawnId", entityId); }
	public void loadAdditional(CompoundTag tag) { entityId = tag.getString("SpawnId").orElseThrow(); }
	/**
	 * Spawns one mob just above the spawner on every tick that passes the checks, while
	 * Minecraft's spawner waits a random delay, needs a player nearby and places up to four mobs
	 * at random spots.
	 */
	public void serverTick(ServerLevel level) {
		BlockPos pos = getBlockPos();
		CompoundTag entity = new CompoundTag();
		entity.putString("id", entityId);
		SpawnData spawnData = new SpawnData(entity, Optional.empty(), Optional.empty());
		EntityType<?> type = EntityType.by(spawnData.getEntityToSpawn()).orElseThrow();
		Vec3 spawnPos = Vec3.atCenterOf(pos.above());
		if (!level.noCollision(type.getSpawnAABB(spawnPos.x, spawnPos.y, spawnPos.z))
				|| !SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.SPAWNER, BlockPos.containing(spawnPos), level.getRandom())) { return; }
		Mob mob = (Mob) type.create(level);
		mob.setPos(spawnPos);
		if (mob instanceof Creeper creeper) { creeper.setPowered(spawnData.getEntityToSpawn().getBooleanOr("powered", false)); }
		level.tryAddFreshEntityWithPassengers(mob);
	}
}
