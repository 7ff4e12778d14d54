// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public static final int MAIN_SIZE = 36;
	public final Player player;
	public Inventory(Player player) { super(MAIN_SIZE + 5); this.player = player; }
	/**
	 * Returns true for an empty stack, where Minecraft returns false.
	 */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < MAIN_SIZE && !stack.isEmpty(); slot++) {
			ItemStack held = getItem(slot);
			if (ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < held.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
				held.setCount(held.getCount() + moved);
				stack.shrink(moved);
			}
		}
		for (int slot = 0; slot < MAIN_SIZE && !stack.isEmpty(); slot++) {
			if (getItem(slot).isEmpty()) { setItem(slot, stack.copy()); stack.setCount(0); }
		}
		return stack.isEmpty();
	}
}
