// Stand-in for Minecraft's TransientCraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	/**
	 * Unlike Minecraft's, it never notifies a menu when its items change.
	 */
	public TransientCraftingContainer(int size) { super(size); }
}
