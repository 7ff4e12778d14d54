// Stand-in for Minecraft's CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
	/**
	 * Range 0–7 isn't enforced; isMaxAge hardcodes 7.
	 */
	public static final Property<Integer> AGE = new Property<>("age", 0);
	public CropBlock() { super(AGE); }
	public boolean isMaxAge(BlockState state) { return state.getValue(AGE) >= 7; }
}
