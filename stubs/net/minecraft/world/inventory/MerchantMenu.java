// Stand-in for Minecraft's MerchantMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
	private final Merchant trader;
	private final SimpleContainer tradeContainer = new SimpleContainer(2);
	private int selectedOffer;
	public MerchantMenu(int containerId, Inventory inventory, Merchant trader) {
		super(containerId);
		this.trader = trader;
		addSlot(new Slot(tradeContainer, 0));
		// Two slots only: Minecraft has two payment slots plus a result slot.
		addSlot(new Slot(tradeContainer, 1));
		addInventorySlots(inventory);
	}
	public void setSelectionHint(int offer) { selectedOffer = offer; updateSellItem(); }
	public void updateSellItem() {
		tradeContainer.setItem(1, selectedOffer < trader.getOffers().size() ? trader.getOffers().get(selectedOffer).assemble() : ItemStack.EMPTY);
	}
}
