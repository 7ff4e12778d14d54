// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.food.FoodProperties;

public final class Items {
	public static final Item AIR = register("air");
	public static final Item STONE = register("stone");
	public static final Item DIRT = register("dirt");
	public static final Item OAK_LOG = register("oak_log");
	public static final Item COBBLESTONE = register("cobblestone");
	public static final Item STONE_SLAB = register("stone_slab");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item DIAMOND = register("diamond");
	public static final Item EMERALD = register("emerald");
	public static final Item COAL = register("coal");
	public static final Item STICK = register("stick");
	public static final Item BOOK = register("book");
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1));
	public static final Item CHEST = register("chest");
	public static final Item TRAPPED_CHEST = register("trapped_chest");
	public static final Item SHULKER_BOX = register("shulker_box", new Item.Properties().stacksTo(1));
	public static final Item FURNACE = register("furnace");
	public static final Item WHEAT = register("wheat");
	public static final Item WHEAT_SEEDS = register("wheat_seeds");
	public static final Item NETHER_WART = register("nether_wart");
	public static final Item COCOA_BEANS = register("cocoa_beans");
	public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
	public static final Item SPLASH_POTION = register("splash_potion", new Item.Properties().stacksTo(1));
	public static final Item LINGERING_POTION = register("lingering_potion", new Item.Properties().stacksTo(1));
	public static final Item TIPPED_ARROW = register("tipped_arrow");
	public static final Item ARROW = register("arrow");
	public static final Item COMPASS = register("compass");
	public static final Item RECOVERY_COMPASS = register("recovery_compass");
	public static final Item APPLE = register("apple", new Item.Properties().food(new FoodProperties(4,2.4f)));
	public static final Item BREAD = register("bread", new Item.Properties().food(new FoodProperties(5,6.0f)));
	public static final Item COOKED_BEEF = register("cooked_beef", new Item.Properties().food(new FoodProperties(8,12.8f)));
	public static final Item GOLDEN_CARROT = register("golden_carrot", new Item.Properties().food(new FoodProperties(6,14.4f)));
	public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item.Properties().food(new FoodProperties(4,0.8f)));
	public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().durability(165));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item.Properties().durability(240));
	public static final Item IRON_LEGGINGS = register("iron_leggings", new Item.Properties().durability(225));
	public static final Item IRON_BOOTS = register("iron_boots", new Item.Properties().durability(195));
	public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().durability(250));
	public static final Item IRON_AXE = register("iron_axe", new Item.Properties().durability(250));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item.Properties().durability(250));
	public static final Item DIAMOND_HELMET = register("diamond_helmet", new Item.Properties().durability(363));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item.Properties().durability(528));
	public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", new Item.Properties().durability(495));
	public static final Item DIAMOND_BOOTS = register("diamond_boots", new Item.Properties().durability(429));
	public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561));
	public static final Item DIAMOND_AXE = register("diamond_axe", new Item.Properties().durability(1561));
	public static final Item NETHERITE_HELMET = register("netherite_helmet", new Item.Properties().durability(407));
	public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new Item.Properties().durability(592));
	public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", new Item.Properties().durability(555));
	public static final Item NETHERITE_BOOTS = register("netherite_boots", new Item.Properties().durability(481));
	public static final Item NETHERITE_SWORD = register("netherite_sword", new Item.Properties().durability(2031));
	public static final Item NETHERITE_AXE = register("netherite_axe", new Item.Properties().durability(2031));
	public static final Item TRIDENT = register("trident", new Item.Properties().durability(250));
	public static final Item BOW = register("bow", new Item.Properties().durability(384));
	public static final Item CROSSBOW = register("crossbow", new Item.Properties().durability(465));
	public static final Item SKELETON_SKULL = register("skeleton_skull");
	public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull");
	public static final Item ZOMBIE_HEAD = register("zombie_head");
	public static final Item CREEPER_HEAD = register("creeper_head");
	public static final Item PLAYER_HEAD = register("player_head");
	public static final Item PIGLIN_HEAD = register("piglin_head");
	public static final Item DRAGON_HEAD = register("dragon_head");
	public static final Item GHAST_SPAWN_EGG = register("ghast_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.GHAST));
	public static final Item HUSK_SPAWN_EGG = register("husk_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.HUSK));
	public static final Item ZOMBIE_SPAWN_EGG = register("zombie_spawn_egg", new Item.Properties().spawnEgg(EntityTypes.ZOMBIE));
	private Items() {}
	private static Item register(String path) { return register(path, new Item.Properties()); }
	private static Item register(String path, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
		Item.Properties withId = properties.setId(key);
		return Registry.register(BuiltInRegistries.ITEM, key, withId.spawnType != null ? new SpawnEggItem(withId) : new Item(withId));
	}
}
