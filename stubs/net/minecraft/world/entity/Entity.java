// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	protected Level level;
	private final UUID uuid = UUID.randomUUID();
	private final RandomSource random = RandomSource.create();
	private Vec3 position = new Vec3(0, 0, 0);
	private boolean removed;
	public boolean blocksBuilding;
	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return random; }
	public void setPos(Vec3 position) { this.position = position; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	/**
	 * Always SOUTH here, while Minecraft derives it from the entity's yaw.
	 */
	public Direction getDirection() { return Direction.SOUTH; }
	public AABB getBoundingBox() { return type.getSpawnAABB(getX(), getY(), getZ()); }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; level.removeEntity(this); }
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		if (stack.isEmpty()) { return null; }
		ItemEntity item = new ItemEntity(level, position, stack);
		level.addFreshEntity(item);
		return item;
	}
}
