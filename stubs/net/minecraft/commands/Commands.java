// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import java.util.function.Predicate;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class Commands {
	public static final int LEVEL_GAMEMASTERS = 2;
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public enum CommandSelection { INTEGRATED }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}
	public static Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			// Only syntax errors are caught here and sent back in red; unlike Minecraft, which
			// turns any failure into a chat message, any other exception from a command goes up to
			// the caller.
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) { source.sendFailure(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED)); }
	}
}
