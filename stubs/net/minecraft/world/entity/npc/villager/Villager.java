// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.Level;

public class Villager extends Mob implements Merchant {
	private final MerchantOffers offers = new MerchantOffers();
	public Villager(EntityType<?> type, Level level) { super(type, level); }
	/**
	 * Returns a new level-1 record on each call, while Minecraft returns the villager's stored
	 * data.
	 */
	public VillagerData getVillagerData() { return new VillagerData(1); }
	public MerchantOffers getOffers() { return offers; }
	public int getVillagerXp() { return 0; }
	public boolean showProgressBar() { return true; }
	public boolean canRestock() { return true; }
}
