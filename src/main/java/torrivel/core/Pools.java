package torrivel.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;

/**
 * The pools every mapping draws from. rebuild collects them from the registries in a stable
 * order; each cycle puts them into the order its seed gives.
 */
public final class Pools {
	/** An item's food properties, handed out in place of the eaten item's own. */
	public record FoodProfile(Item item, FoodProperties food) {}

	public static List<Item> items = List.of();
	/** Never empty: CreeperMixin reads it unchecked. */
	public static List<Item> heads = List.of(Items.SKELETON_SKULL);
	public static List<EntityType<?>> mobs = List.of();
	public static List<Holder<MobEffect>> effects = List.of();
	public static List<Holder<Potion>> potions = List.of();
	public static List<FoodProfile> foods = List.of();

	// The registry order, before any cycle's shuffle.
	private static List<Item> stableItems = List.of();
	private static List<Item> stableHeads = heads;
	private static List<EntityType<?>> stableMobs = List.of();
	private static List<Holder<MobEffect>> stableEffects = List.of();
	private static List<Holder<Potion>> stablePotions = List.of();
	private static List<FoodProfile> stableFoods = List.of();

	private Pools() {}

	/** Collects the pools from the server's registries, then applies the current cycle. */
	public static void rebuild(MinecraftServer server) {
		RegistryAccess registries = server.registryAccess();
		stableItems = registries.lookupOrThrow(Registries.ITEM).stream()
				.filter(item -> item != Items.AIR).toList();
		List<Item> headItems = stableItems.stream()
				.filter(item -> item.toString().endsWith("_head") || item.toString().endsWith("_skull")).toList();
		stableHeads = headItems.isEmpty() ? List.of(Items.SKELETON_SKULL) : headItems;
		stableMobs = registries.lookupOrThrow(Registries.ENTITY_TYPE).stream()
				.filter(type -> type.getCategory() != MobCategory.MISC).toList();
		stableEffects = List.copyOf(registries.lookupOrThrow(Registries.MOB_EFFECT).listElements().toList());
		stablePotions = List.copyOf(registries.lookupOrThrow(Registries.POTION).listElements().toList());
		stableFoods = stableItems.stream().filter(item -> new ItemStack(item).has(DataComponents.FOOD))
				.map(item -> new FoodProfile(item, new ItemStack(item).get(DataComponents.FOOD))).toList();
		recomputeCycle(ShuffleState.seed());
	}

	/** Puts every pool into the order the cycle seed gives. */
	public static void recomputeCycle(long seed) {
		items = shuffled(stableItems, seed, "items");
		heads = shuffled(stableHeads, seed, "heads");
		mobs = shuffled(stableMobs, seed, "mobs");
		effects = shuffled(stableEffects, seed, "effects");
		potions = shuffled(stablePotions, seed, "potions");
		foods = shuffled(stableFoods, seed, "foods");
	}

	private static <T> List<T> shuffled(List<T> stable, long seed, String salt) {
		List<T> copy = new ArrayList<>(stable);
		Collections.shuffle(copy, Rng.seeded(Rng.hash(seed, "pool_" + salt)));
		return List.copyOf(copy);
	}
}
