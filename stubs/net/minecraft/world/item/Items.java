// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.food.FoodProperties;

public final class Items {
	public static final Item AIR = register("air"), STONE = register("stone"), DIRT = register("dirt"), OAK_LOG = register("oak_log"),
			COBBLESTONE = register("cobblestone"), STONE_SLAB = register("stone_slab"), IRON_INGOT = register("iron_ingot"),
			GOLD_INGOT = register("gold_ingot"), DIAMOND = register("diamond"), EMERALD = register("emerald"), COAL = register("coal"),
			STICK = register("stick"), BOOK = register("book"), LAPIS_LAZULI = register("lapis_lazuli"), ENCHANTED_BOOK = single("enchanted_book"),
			CHEST = register("chest"), TRAPPED_CHEST = register("trapped_chest"), SHULKER_BOX = single("shulker_box"), FURNACE = register("furnace"),
			WHEAT = register("wheat"), WHEAT_SEEDS = register("wheat_seeds"), NETHER_WART = register("nether_wart"),
			COCOA_BEANS = register("cocoa_beans"), POTION = single("potion"), SPLASH_POTION = single("splash_potion"),
			LINGERING_POTION = single("lingering_potion"), TIPPED_ARROW = register("tipped_arrow"), ARROW = register("arrow"),
			COMPASS = register("compass"), RECOVERY_COMPASS = register("recovery_compass"), APPLE = food("apple", 4,2.4f),
			BREAD = food("bread", 5,6.0f), COOKED_BEEF = food("cooked_beef", 8,12.8f), GOLDEN_CARROT = food("golden_carrot", 6,14.4f),
			ROTTEN_FLESH = food("rotten_flesh", 4,0.8f), IRON_HELMET = durable("iron_helmet", 165),
			IRON_CHESTPLATE = durable("iron_chestplate", 240), IRON_LEGGINGS = durable("iron_leggings", 225),
			IRON_BOOTS = durable("iron_boots", 195), IRON_SWORD = durable("iron_sword", 250), IRON_AXE = durable("iron_axe", 250),
			IRON_PICKAXE = durable("iron_pickaxe", 250), DIAMOND_HELMET = durable("diamond_helmet", 363),
			DIAMOND_CHESTPLATE = durable("diamond_chestplate", 528), DIAMOND_LEGGINGS = durable("diamond_leggings", 495),
			DIAMOND_BOOTS = durable("diamond_boots", 429), DIAMOND_SWORD = durable("diamond_sword", 1561),
			DIAMOND_AXE = durable("diamond_axe", 1561), NETHERITE_HELMET = durable("netherite_helmet", 407),
			NETHERITE_CHESTPLATE = durable("netherite_chestplate", 592), NETHERITE_LEGGINGS = durable("netherite_leggings", 555),
			NETHERITE_BOOTS = durable("netherite_boots", 481), NETHERITE_SWORD = durable("netherite_sword", 2031),
			NETHERITE_AXE = durable("netherite_axe", 2031), TRIDENT = durable("trident", 250), BOW = durable("bow", 384),
			CROSSBOW = durable("crossbow", 465), SKELETON_SKULL = register("skeleton_skull"),
			WITHER_SKELETON_SKULL = register("wither_skeleton_skull"), ZOMBIE_HEAD = register("zombie_head"),
			CREEPER_HEAD = register("creeper_head"), PLAYER_HEAD = register("player_head"), PIGLIN_HEAD = register("piglin_head"),
			DRAGON_HEAD = register("dragon_head"), GHAST_SPAWN_EGG = register("ghast_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.GHAST)),
			HUSK_SPAWN_EGG = register("husk_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.HUSK)),
			ZOMBIE_SPAWN_EGG = register("zombie_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.ZOMBIE));
	private static Item register(String path) { return register(path, new Item.Properties()); }
	private static Item single(String path) { return register(path, new Item.Properties().stacksTo(1)); }
	private static Item durable(String path, int damage) { return register(path, new Item.Properties().durability(damage)); }
	private static Item food(String path, int nutrition, float saturation) { return register(path, new Item.Properties().food(new FoodProperties(nutrition, saturation))); }
	private static Item register(String path, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
		properties.setId(key);
		// Every entry becomes a plain Item or SpawnEggItem, whereas Minecraft registers blocks
		// such as STONE and CHEST as BlockItem instances.
		return Registry.register(BuiltInRegistries.ITEM, key, properties.spawnType != null ? new SpawnEggItem(properties) : new Item(properties));
	}
}
