// Stand-in for Minecraft's CocoaBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CocoaBlock extends Block {
	/**
	 * Range 0–2 isn't enforced here.
	 */
	public static final Property<Integer> AGE = new Property<>("age", 0);
	public CocoaBlock() { super(AGE); }
}
