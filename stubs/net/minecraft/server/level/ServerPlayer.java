// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/**
	 * Fixed when the player is built, unlike Minecraft, which reads the level from the server's
	 * operator list.
	 */
	private final int permissionLevel;
	public final ServerGamePacketListenerImpl connection;
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, boolean clientMod, int permissionLevel) {
		super(level, name);
		this.server = server; this.permissionLevel = permissionLevel;
		connection = new ServerGamePacketListenerImpl(this, clientMod);
	}
	@Override public ServerLevel level() { return (ServerLevel) level; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, permissionLevel); }
	public void sendSystemMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, false)); }
	public void sendOverlayMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, true)); }
	public void sendMerchantOffers(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
		connection.send(new ClientboundMerchantOffersPacket(containerId, offers, level, xp, showProgress, canRestock));
	}
}
