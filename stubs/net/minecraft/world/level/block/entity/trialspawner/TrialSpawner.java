// Stand-in for Minecraft's TrialSpawner.
package net.minecraft.world.level.block.entity.trialspawner;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class TrialSpawner {
	private final TrialSpawnerStateData data = new TrialSpawnerStateData();
	private TrialSpawnerConfig normalConfig = new TrialSpawnerConfig(4, "minecraft:zombie"),
			ominousConfig = new TrialSpawnerConfig(4, "minecraft:skeleton");
	private final Runnable onChange;
	private boolean ominous;
	private int cooldown;
	public TrialSpawner(Runnable onChange) { this.onChange = onChange; }
	public TrialSpawnerStateData getStateData() { return data; }
	public TrialSpawnerConfig activeConfig() { return ominous ? ominousConfig : normalConfig; }
	public boolean isOminous() { return ominous; }
	public void markUpdated() { onChange.run(); }
	public void overrideEntityToSpawn(EntityType<?> type) { normalConfig = ominousConfig = new TrialSpawnerConfig(4, type.toString()); data.spawned(); }
	/**
	 * Spawns every 20 ticks without waiting for players, while Minecraft's trial spawner runs
	 * through states that wait for nearby players and cap spawns by their count.
	 */
	public void tickServer(ServerLevel level, BlockPos pos, boolean isOminous) {
		ominous = isOminous;
		if (--cooldown <= 0) { cooldown = 20; spawnMob(level, pos); }
	}
	public Optional<UUID> spawnMob(ServerLevel level, BlockPos pos) {
		RandomSource random = level.getRandom();
		SpawnData spawnData = data.getOrCreateNextSpawnData(this, random);
		Optional<EntityType<?>> type = EntityType.by(spawnData.getEntityToSpawn());
		if (type.isEmpty()) { return Optional.empty(); }
		int range = activeConfig().spawnRange();
		Vec3 spawnPos = new Vec3(pos.getX() + (random.nextDouble() - random.nextDouble()) * range + 0.5,
				pos.getY() + random.nextInt(3) - 1, pos.getZ() + (random.nextDouble() - random.nextDouble()) * range + 0.5);
		if (!level.noCollision(type.get().getSpawnAABB(spawnPos.x, spawnPos.y, spawnPos.z))
				|| !inLineOfSight(level, Vec3.atCenterOf(pos), spawnPos)
				|| !SpawnPlacements.checkSpawnRules(type.get(), level, EntitySpawnReason.TRIAL_SPAWNER, BlockPos.containing(spawnPos), random)) {
			return Optional.empty();
		}
		Entity entity = type.get().create(level);
		entity.setPos(spawnPos);
		if (entity instanceof Creeper creeper) { creeper.setPowered(spawnData.getEntityToSpawn().getBooleanOr("powered", false)); }
		if (entity instanceof Mob mob && !mob.checkSpawnObstruction(level) || !level.tryAddFreshEntityWithPassengers(entity)) { return Optional.empty(); }
		data.spawned();
		return Optional.of(entity.getUUID());
	}
	public void ejectReward(ServerLevel level, BlockPos pos, ResourceKey<LootTable> lootTable) {
		for (ItemStack stack : BuiltInLootTables.get(lootTable).getRandomItems(level.getRandom())) { level.addFreshEntity(new ItemEntity(level, Vec3.atCenterOf(pos), stack)); }
	}
	static boolean inLineOfSight(Level level, Vec3 origin, Vec3 dest) {
		BlockHitResult hit = level.clip(new ClipContext(dest, origin, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, CollisionContext.empty()));
		return hit.getType() == HitResult.Type.MISS || hit.getBlockPos().equals(BlockPos.containing(origin));
	}
}
