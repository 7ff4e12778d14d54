// Stand-in for Minecraft's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class BuiltInLootTables {
	private static final Map<ResourceKey<LootTable>, LootTable> TABLES = new LinkedHashMap<>();
	public static final ResourceKey<LootTable> SIMPLE_DUNGEON = register("chests/simple_dungeon", Items.IRON_INGOT, Items.BREAD, Items.ENCHANTED_BOOK);
	public static final ResourceKey<LootTable> DESERT_PYRAMID = register("chests/desert_pyramid", Items.GOLD_INGOT, Items.EMERALD, Items.ROTTEN_FLESH);
	public static final ResourceKey<LootTable> VILLAGE_WEAPONSMITH = register("chests/village/village_weaponsmith", Items.IRON_SWORD, Items.APPLE, Items.IRON_INGOT);
	public static final ResourceKey<LootTable> END_CITY_TREASURE = register("chests/end_city_treasure", Items.DIAMOND_SWORD, Items.DIAMOND, Items.POTION);
	public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD = register("chests/trial_chambers/reward", Items.DIAMOND, Items.BOW, Items.GOLDEN_CARROT);
	public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_OMINOUS = register("chests/trial_chambers/reward_ominous", Items.EMERALD, Items.CROSSBOW, Items.ENCHANTED_BOOK);
	public static final ResourceKey<LootTable> SPAWNER_TRIAL_CHAMBER_CONSUMABLES = register("spawners/trial_chamber/consumables", Items.COOKED_BEEF, Items.ARROW);
	public static final ResourceKey<LootTable> SPAWNER_OMINOUS_TRIAL_CHAMBER_CONSUMABLES = register("spawners/ominous/trial_chamber/consumables", Items.GOLDEN_CARROT, Items.TIPPED_ARROW);
	public static final ResourceKey<LootTable> ZOMBIE = register("entities/zombie", Items.ROTTEN_FLESH);
	public static final ResourceKey<LootTable> SKELETON = register("entities/skeleton", Items.ARROW);
	private BuiltInLootTables() {}
	private static ResourceKey<LootTable> register(String path, Item... items) {
		ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
		TABLES.put(key, new LootTable(List.of(items)));
		return key;
	}
	public static Set<ResourceKey<LootTable>> all() { return TABLES.keySet(); }
	public static LootTable get(ResourceKey<LootTable> key) { return TABLES.get(key); }
}
