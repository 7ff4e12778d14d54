// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer getServer, ServerPlayer player, int permissionLevel) {
	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) { throw new CommandSyntaxException("A player is required to run this command here"); }
		return player;
	}
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	/**
	 * The broadcast flag is ignored here, whereas Minecraft also relays the message to other
	 * operators when it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { send(message.get()); }
	public void sendFailure(Component message) { send(Component.empty().append(message).withStyle(ChatFormatting.RED)); }
	private void send(Component message) {
		if (player != null) { player.sendSystemMessage(message); } else { System.out.println("[Server] " + message.getString()); }
	}
}
