// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Blocks {
	/**
	 * Only twelve blocks are registered here, while Minecraft's Blocks holds every vanilla block.
	 */
	public static final Block AIR = register("air", new Block(Block.Kind.AIR)),
			WATER = register("water", new Block(Block.Kind.LIQUID)), STONE = register("stone", new Block()),
			DIRT = register("dirt", new Block()), COBBLESTONE = register("cobblestone", new Block()),
			OAK_LOG = register("oak_log", new Block()), STONE_SLAB = register("stone_slab", new SlabBlock()),
			WHEAT = register("wheat", new CropBlock()), NETHER_WART = register("nether_wart", new NetherWartBlock()),
			COCOA = register("cocoa", new CocoaBlock()), CHEST = register("chest", new ChestBlock()),
			SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock());
	private static Block register(String path, Block block) { return Registry.register(BuiltInRegistries.BLOCK, path, block); }
}
