// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
	/**
	 * Only appends; unlike Minecraft, sets no slot index and returns nothing.
	 */
	protected void addSlot(Slot slot) { slots.add(slot); }
	protected void addInventorySlots(Inventory inventory) { for (int i = 0; i < Inventory.MAIN_SIZE; i++) { addSlot(new Slot(inventory, i)); } }
	public Slot getSlot(int index) { return slots.get(index); }
}
