// Stand-in for Minecraft's ClientboundMerchantOffersPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.trading.MerchantOffers;

public record ClientboundMerchantOffersPacket(int containerId, MerchantOffers offers, int level, int xp,
		boolean showProgress, boolean canRestock) implements Packet {}
