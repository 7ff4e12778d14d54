// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelReader {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld")),
			NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final ResourceKey<Level> dimension;
	private final RandomSource random = RandomSource.create();
	public Difficulty difficulty = Difficulty.NORMAL;
	protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
	public ResourceKey<Level> dimension() { return dimension; }
	public RandomSource getRandom() { return random; }
	public Difficulty getDifficulty() { return difficulty; }
	public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Always returns true and rebuilds the block entity even when the state is unchanged.
	 * Minecraft returns false when nothing changes.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block) { blockEntities.put(pos, block.newBlockEntity(pos, state)); }
		return true;
	}
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean destroyBlock(BlockPos pos, boolean drop) {
		if (drop) { Block.getDrops(getBlockState(pos), getBlockEntity(pos)).forEach(stack -> addFreshEntity(new ItemEntity(this, Vec3.atCenterOf(pos), stack))); }
		return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
	}
	public void setBlockEntity(BlockEntity entity) { blockEntities.put(entity.getBlockPos(), entity); }
	public boolean addFreshEntity(Entity entity) { entity.setLevel(this); return entities.add(entity); }
	public void removeEntity(Entity entity) { entities.remove(entity); }
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}
	private boolean anyBlock(AABB box, Block.Kind kind) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
					if (getBlockState(new BlockPos(x, y, z)).getBlock().kind == kind) { return true; }
				}
			}
		}
		return false;
	}
	/**
	 * Tests only for whole cells of kind SOLID, not the collision shapes Minecraft checks.
	 */
	public boolean noCollision(AABB box) { return !anyBlock(box, Block.Kind.SOLID); }
	public boolean containsAnyLiquid(AABB box) { return anyBlock(box, Block.Kind.LIQUID); }
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.from(), to = context.to();
		// Samples the segment ten times per block and tests whole cells, where Minecraft walks
		// each voxel the ray crosses. For example, from (0,0,0) to (3,0,4) the distance is 5, so
		// 50 steps are taken.
		int steps = (int) Math.ceil(Math.sqrt(from.distanceToSqr(to)) * 10);
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 1 : (double) i / steps;
			BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			Block.Kind kind = getBlockState(pos).getBlock().kind;
			if (kind == Block.Kind.SOLID || kind == Block.Kind.LIQUID && context.fluid() == ClipContext.Fluid.ANY) {
				return new BlockHitResult(HitResult.Type.BLOCK, pos);
			}
		}
		return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to));
	}
}
