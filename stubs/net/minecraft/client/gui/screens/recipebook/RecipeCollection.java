// Stand-in for Minecraft's RecipeCollection.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;

public record RecipeCollection(List<RecipeDisplayEntry> entries) {
	/**
	 * This recomputes from the open menu's slots on each call, whereas Minecraft caches the
	 * craftable results.
	 */
	public boolean hasCraftable() {
		StackedItemContents contents = new StackedItemContents();
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null) { for (Slot slot : minecraft.player.containerMenu.slots) { contents.accountStack(slot.getItem()); } }
		return entries.stream().anyMatch(entry -> entry.canCraft(contents));
	}
}
