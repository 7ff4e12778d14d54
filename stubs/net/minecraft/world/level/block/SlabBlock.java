// Stand-in for Minecraft's SlabBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class SlabBlock extends Block {
	/**
	 * Minecraft's slab types also include TOP.
	 */
	public static final Property<SlabType> TYPE = new Property<>("type", SlabType.BOTTOM);
	public SlabBlock() { super(TYPE); }
}
