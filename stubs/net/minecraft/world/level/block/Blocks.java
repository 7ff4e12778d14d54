// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Blocks {
	public static final Block AIR = register("air", new Block(Block.Kind.AIR));
	public static final Block WATER = register("water", new Block(Block.Kind.LIQUID));
	public static final Block STONE = register("stone", new Block());
	public static final Block DIRT = register("dirt", new Block());
	public static final Block COBBLESTONE = register("cobblestone", new Block());
	public static final Block OAK_LOG = register("oak_log", new Block());
	public static final Block STONE_SLAB = register("stone_slab", new SlabBlock());
	public static final Block WHEAT = register("wheat", new CropBlock());
	public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock());
	public static final Block COCOA = register("cocoa", new CocoaBlock());
	public static final Block CHEST = register("chest", new ChestBlock());
	public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock());
	private Blocks() {}
	private static Block register(String path, Block block) { return Registry.register(BuiltInRegistries.BLOCK, path, block); }
}
