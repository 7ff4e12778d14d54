// Stand-in for Minecraft's RecipeDisplayEntry.
package net.minecraft.world.item.crafting.display;

import net.minecraft.world.entity.player.StackedItemContents;

public final class RecipeDisplayEntry {
	private final RecipeDisplay display;
	public RecipeDisplayEntry(RecipeDisplay display) { this.display = display; }
	public RecipeDisplay display() { return display; }
	public boolean canCraft(StackedItemContents contents) {
		// Builds ingredients from display slots, with null for non-item slots; Minecraft uses
		// separate crafting requirements.
		return contents.canCraft(display.ingredients().stream()
				.map(slot -> slot instanceof SlotDisplay.ItemSlotDisplay item ? item.item().value() : null).toList());
	}
}
