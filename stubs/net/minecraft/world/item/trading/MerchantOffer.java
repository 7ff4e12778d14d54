// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemStack result;
	/**
	 * The cost is dropped, while Minecraft keeps it for the trade.
	 */
	public MerchantOffer(ItemStack cost, ItemStack result) { this.result = result; }
	public ItemStack getResult() { return result; }
	public ItemStack assemble() { return result.copy(); }
}
