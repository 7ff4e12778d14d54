// Stand-in for Minecraft's EnchantmentMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class EnchantmentMenu extends AbstractContainerMenu {
	private final Container enchantSlots = new SimpleContainer(2) {
		@Override public void setItem(int slot, ItemStack stack) { super.setItem(slot, stack); slotsChanged(this); }
	};
	/**
	 * Offers are drawn from this unseeded random, so enchantmentSeed plays no part, unlike
	 * Minecraft.
	 */
	private final RandomSource random = RandomSource.create();
	public final int[] costs = new int[3], enchantClue = {-1, -1, -1}, levelClue = {-1, -1, -1};
	private final int enchantmentSeed;
	public EnchantmentMenu(int containerId, Inventory inventory) {
		super(containerId);
		enchantmentSeed = inventory.player.enchantmentSeed;
		addSlot(new Slot(enchantSlots, 0));
		addSlot(new Slot(enchantSlots, 1));
		addInventorySlots(inventory);
	}
	public int getEnchantmentSeed() { return enchantmentSeed; }
	public int getGoldCount() { ItemStack lapis = enchantSlots.getItem(1); return lapis.is(Items.LAPIS_LAZULI) ? lapis.getCount() : 0; }
	public void slotsChanged(Container container) {
		ItemStack stack = enchantSlots.getItem(0);
		List<Holder.Reference<Enchantment>> valid = BuiltInRegistries.ENCHANTMENT.listElements()
				.filter(enchantment -> enchantment.value().canEnchant(stack)).toList();
		for (int i = 0; i < 3; i++) {
			boolean offered = !valid.isEmpty() && !stack.has(DataComponents.ENCHANTMENTS);
			Holder.Reference<Enchantment> enchantment = offered ? valid.get(random.nextInt(valid.size())) : null;
			// Costs are fixed at 5, 10 and 15, while Minecraft derives them from the seed and
			// nearby bookshelves.
			costs[i] = offered ? (i + 1) * 5 : 0;
			enchantClue[i] = offered ? BuiltInRegistries.ENCHANTMENT.getId(enchantment.value()) : -1;
			levelClue[i] = offered ? 1 + random.nextInt(enchantment.value().getMaxLevel()) : -1;
		}
	}
	public boolean clickMenuButton(Player player, int id) {
		ItemStack stack = enchantSlots.getItem(0);
		if (costs[id] <= 0 || !player.hasInfiniteMaterials() && (getGoldCount() < id + 1 || player.experienceLevel < costs[id])) { return false; }
		stack.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(new HashMap<>(Map.of(BuiltInRegistries.ENCHANTMENT.get(enchantClue[id]).orElseThrow(), levelClue[id]))));
		// The player's enchantment seed is not refreshed afterwards, unlike Minecraft.
		if (!player.hasInfiniteMaterials()) { enchantSlots.getItem(1).shrink(id + 1); player.giveExperienceLevels(-(id + 1)); }
		slotsChanged(enchantSlots);
		return true;
	}
}
