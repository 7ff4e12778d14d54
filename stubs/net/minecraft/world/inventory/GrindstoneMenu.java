// Stand-in for Minecraft's GrindstoneMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

public class GrindstoneMenu extends AbstractContainerMenu {
	private final Container resultSlots = new SimpleContainer(1);
	final Container repairSlots = new SimpleContainer(2) {
		@Override public void setItem(int slot, ItemStack stack) { super.setItem(slot, stack); slotsChanged(this); }
	};
	public GrindstoneMenu(int containerId, Inventory inventory) {
		super(containerId);
		addSlot(new Slot(repairSlots, 0) {});
		addSlot(new Slot(repairSlots, 1) {});
		addSlot(new Slot(resultSlots, 0) {
			@Override public void onTake(Player player, ItemStack stack) {
				// Unlike Minecraft, which drops experience orbs with a random amount and excludes
				// curses, this adds the plain sum of enchantment levels straight to the player.
				player.giveExperiencePoints(getExperienceAmount(player.level()));
				repairSlots.setItem(0, ItemStack.EMPTY);
				repairSlots.setItem(1, ItemStack.EMPTY);
			}
			private int getExperienceAmount(Level level) {
				int amount = 0;
				for (int i = 0; i < 2; i++) {
					amount += repairSlots.getItem(i).getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).levels().values()
							.stream().mapToInt(Integer::intValue).sum();
				}
				return amount;
			}
		});
		addInventorySlots(inventory);
	}
	public void slotsChanged(Container container) {
		ItemStack result = (repairSlots.getItem(0).isEmpty() ? repairSlots.getItem(1) : repairSlots.getItem(0)).copy();
		result.remove(DataComponents.ENCHANTMENTS);
		resultSlots.setItem(0, result);
	}
}
