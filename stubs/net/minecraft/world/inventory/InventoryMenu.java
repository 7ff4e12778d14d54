// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
	public final CraftingContainer craftSlots = new TransientCraftingContainer(4);
	public InventoryMenu(Inventory inventory) {
		super(0);
		// Only four crafting slots: Minecraft also adds result, armor and offhand slots.
		for (int i = 0; i < 4; i++) { addSlot(new Slot(craftSlots, i)); }
		addInventorySlots(inventory);
	}
}
