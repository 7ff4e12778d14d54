// Stand-in for Minecraft's TrialSpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.block.state.BlockState;

public class TrialSpawnerBlockEntity extends BlockEntity {
	private final TrialSpawner trialSpawner = new TrialSpawner(this::setChanged);
	public TrialSpawnerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public TrialSpawner getTrialSpawner() { return trialSpawner; }
	public void setEntityId(EntityType<?> type) { trialSpawner.overrideEntityToSpawn(type); }
	/**
	 * Saves only the entity id string; Minecraft serializes the whole spawner state.
	 */
	public void saveAdditional(CompoundTag tag) { tag.putString("id", trialSpawner.activeConfig().entityId()); }
	public void loadAdditional(CompoundTag tag) { trialSpawner.overrideEntityToSpawn(EntityType.by(tag).orElseThrow()); }
}
