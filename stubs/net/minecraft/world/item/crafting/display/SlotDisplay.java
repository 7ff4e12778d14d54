// Stand-in for Minecraft's SlotDisplay.
package net.minecraft.world.item.crafting.display;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public interface SlotDisplay {
	record ItemSlotDisplay(Holder<Item> item) implements SlotDisplay {
		/**
		 * Wraps directly; Minecraft uses the registry holder.
		 */
		public ItemSlotDisplay(Item item) { this(Holder.direct(item)); }
	}
}
