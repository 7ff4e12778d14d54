// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;

public record LootTable(List<Item> items) {
	public List<ItemStack> getRandomItems(RandomSource random) {
		// Always yields every listed item, unlike Minecraft's weighted pool rolls.
		return new ArrayList<>(items.stream().map(item -> new ItemStack(item, 1 + random.nextInt(Math.min(3, item.getDefaultMaxStackSize())))).toList());
	}
}
