// Stand-in for Minecraft's NetherWartBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class NetherWartBlock extends Block {
	/**
	 * Range 0–3 isn't enforced here.
	 */
	public static final Property<Integer> AGE = new Property<>("age", 0);
	public NetherWartBlock() { super(AGE); }
}
