// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final boolean clientMod;
	public final List<Packet> sent = new ArrayList<>();
	public List<RecipeDisplayEntry> recipeBook;
	public ServerGamePacketListenerImpl(ServerPlayer player, boolean clientMod) { this.player = player; this.clientMod = clientMod; }
	/**
	 * Only adds the packet to sent; Minecraft's listener writes it to the client connection.
	 */
	public void send(Packet packet) { sent.add(packet); }
}
