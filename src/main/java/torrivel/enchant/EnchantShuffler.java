package torrivel.enchant;

import java.util.random.RandomGenerator;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Random enchantments for loot, gear and the enchanting table. */
public final class EnchantShuffler {
    private EnchantShuffler() {}

    public static boolean isValidFor(Holder<Enchantment> enchantment, ItemStack stack) {
        return false;
    }

    public static boolean isEnchanted(ItemStack stack) {
        return false;
    }

    public static void enchantRepeating(ItemStack stack, double first, double repeat, RandomGenerator random) {
    }

    public static ItemStack enchantLoot(ItemStack stack, boolean enchant) {
        return stack;
    }

    public static ItemStack enchantLoot(ItemStack stack, boolean enchant, RandomGenerator random) {
        return stack;
    }
}
