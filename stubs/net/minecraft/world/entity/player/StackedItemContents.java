// Stand-in for Minecraft's StackedItemContents.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class StackedItemContents {
	private final Map<Item, Integer> counts = new HashMap<>();
	public void accountStack(ItemStack stack) { if (!stack.isEmpty()) { counts.merge(stack.getItem(), stack.getCount(), Integer::sum); } }
	/**
	 * Matches exact items, not Minecraft's ingredient alternatives.
	 */
	public boolean canCraft(List<Item> needed) {
		Map<Item, Integer> left = new HashMap<>(counts);
		for (Item item : needed) { if (item == null || left.merge(item, -1, Integer::sum) < 0) { return false; } }
		return true;
	}
}
