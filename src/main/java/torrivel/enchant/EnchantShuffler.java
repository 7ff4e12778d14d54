package torrivel.enchant;

import torrivel.core.Rng;
import torrivel.core.ShuffleState;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** Random enchantments for loot, gear and the enchanting table. */
public final class EnchantShuffler {
	private EnchantShuffler() {}

	public static Registry<Enchantment> registry() {
		return ShuffleState.server().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
	}

	/** A book takes any enchantment. */
	public static boolean isValidFor(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.is(Items.BOOK) || stack.is(Items.ENCHANTED_BOOK) || enchantment.value().canEnchant(stack);
	}

	public static boolean isEnchanted(ItemStack stack) {
		return !enchantments(stack).isEmpty();
	}

	/** With chance {@code first} adds an enchantment the item takes and lacks, then more while {@code repeat} rolls succeed. */
	public static void enchantRepeating(ItemStack stack, double first, double repeat, RandomGenerator random) {
		for (double chance = first; random.nextDouble() < chance; chance = repeat) {
			var left = registry().listElements().filter(e -> isValidFor(e, stack) && !enchantments(stack).levels().containsKey(e)).toList();
			if (left.isEmpty()) {
				return;
			}
			var enchantment = Rng.pick(left, random.nextLong());
			add(stack, enchantment, Rng.roll(random, 1, enchantment.value().getMaxLevel()));
		}
	}

	public static ItemStack enchantLoot(ItemStack stack, boolean enchant) {
		return enchantLoot(stack, enchant, ThreadLocalRandom.current());
	}

	/** An enchanted book always gets enchantments: one for sure, then 30% for each further one. */
	public static ItemStack enchantLoot(ItemStack stack, boolean enchant, RandomGenerator random) {
		if (enchant || stack.is(Items.ENCHANTED_BOOK)) {
			enchantRepeating(stack, 1, 0.3, random);
		}
		return stack;
	}

	public static void add(ItemStack stack, Holder<Enchantment> enchantment, int level) {
		var levels = new HashMap<>(enchantments(stack).levels());
		levels.put(enchantment, level);
		stack.set(stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS,
				new ItemEnchantments(levels));
	}

	/** An enchanted book's stored enchantments, else the item's. */
	private static ItemEnchantments enchantments(ItemStack stack) {
		return stack.getOrDefault(stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS,
				ItemEnchantments.EMPTY);
	}
}
