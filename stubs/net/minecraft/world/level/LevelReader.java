// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelReader {
	BlockState getBlockState(BlockPos pos);
	boolean noCollision(AABB box);
	boolean containsAnyLiquid(AABB box);
}
