// Stand-in for Minecraft's CompoundContainer.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public record CompoundContainer(Container first, Container second) implements Container {
	public int getContainerSize() { return first.getContainerSize() + second.getContainerSize(); }
	public ItemStack getItem(int slot) { return slot < first.getContainerSize() ? first.getItem(slot) : second.getItem(slot - first.getContainerSize()); }
	public void setItem(int slot, ItemStack stack) {
		if (slot < first.getContainerSize()) { first.setItem(slot, stack); } else { second.setItem(slot - first.getContainerSize(), stack); }
	}
}
