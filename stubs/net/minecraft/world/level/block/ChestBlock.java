// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class ChestBlock extends Block implements EntityBlock {
	public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);
	public static final Property<ChestType> TYPE = new Property<>("type", ChestType.SINGLE);
	public ChestBlock() { super(FACING, TYPE); }
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
	/**
	 * ignoreBlocked is ignored here, unlike Minecraft, which gives null for a blocked chest unless
	 * it is true.
	 */
	public static Container getContainer(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
		if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) { return null; }
		ChestType type = state.getValue(TYPE);
		if (type == ChestType.SINGLE) { return chest; }
		Direction facing = state.getValue(FACING);
		BlockPos other = pos.relative(type == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise());
		if (!(level.getBlockEntity(other) instanceof ChestBlockEntity partner)) { return chest; }
		return type == ChestType.LEFT ? new CompoundContainer(chest, partner) : new CompoundContainer(partner, chest);
	}
}
