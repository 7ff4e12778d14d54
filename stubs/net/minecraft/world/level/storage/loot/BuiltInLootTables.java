// Stand-in for Minecraft's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class BuiltInLootTables {
	private static final Map<ResourceKey<LootTable>, LootTable> TABLES = new LinkedHashMap<>();
	/**
	 * Each table here is a fixed item list, while Minecraft loads loot tables from data packs.
	 */
	public static final ResourceKey<LootTable> SIMPLE_DUNGEON = register("chests/simple_dungeon", Items.IRON_INGOT, Items.BREAD, Items.ENCHANTED_BOOK),
			DESERT_PYRAMID = register("chests/desert_pyramid", Items.GOLD_INGOT, Items.EMERALD, Items.ROTTEN_FLESH),
			VILLAGE_WEAPONSMITH = register("chests/village/village_weaponsmith", Items.IRON_SWORD, Items.APPLE, Items.IRON_INGOT),
			END_CITY_TREASURE = register("chests/end_city_treasure", Items.DIAMOND_SWORD, Items.DIAMOND, Items.POTION),
			TRIAL_CHAMBERS_REWARD = register("chests/trial_chambers/reward", Items.DIAMOND, Items.BOW, Items.GOLDEN_CARROT),
			TRIAL_CHAMBERS_REWARD_OMINOUS = register("chests/trial_chambers/reward_ominous", Items.EMERALD, Items.CROSSBOW, Items.ENCHANTED_BOOK),
			SPAWNER_TRIAL_CHAMBER_CONSUMABLES = register("spawners/trial_chamber/consumables", Items.COOKED_BEEF, Items.ARROW),
			SPAWNER_OMINOUS_TRIAL_CHAMBER_CONSUMABLES = register("spawners/ominous/trial_chamber/consumables", Items.GOLDEN_CARROT, Items.TIPPED_ARROW),
			ZOMBIE = register("entities/zombie", Items.ROTTEN_FLESH), SKELETON = register("entities/skeleton", Items.ARROW);
	private static ResourceKey<LootTable> register(String path, Item... items) {
		ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
		TABLES.put(key, new LootTable(List.of(items)));
		return key;
	}
	public static Set<ResourceKey<LootTable>> all() { return TABLES.keySet(); }
	/**
	 * Minecraft's BuiltInLootTables holds only keys and has no get; here an unregistered key gives
	 * null.
	 */
	public static LootTable get(ResourceKey<LootTable> key) { return TABLES.get(key); }
}
