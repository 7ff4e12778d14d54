// Stand-in for Minecraft's Merchant.
package net.minecraft.world.item.trading;

public interface Merchant {
	MerchantOffers getOffers();
	int getVillagerXp();
	boolean showProgressBar();
	boolean canRestock();
}
