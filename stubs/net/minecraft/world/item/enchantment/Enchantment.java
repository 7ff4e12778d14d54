// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.ItemStack;

public record Enchantment(int getMaxLevel, List<String> itemSuffixes) {
	/**
	 * Uses item path suffixes and damageability instead of Minecraft's supported-item tags.
	 */
	public boolean canEnchant(ItemStack stack) {
		String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
		return stack.isDamageableItem() && (itemSuffixes.isEmpty() || itemSuffixes.stream().anyMatch(path::endsWith));
	}
	public static Component getFullname(Holder<Enchantment> enchantment, int level) {
		MutableComponent name = Component.translatable("enchantment." + enchantment.getRegisteredName().replace(':', '.'));
		return enchantment.value().getMaxLevel == 1 ? name : name.append(Component.literal(" " + level));
	}
}
