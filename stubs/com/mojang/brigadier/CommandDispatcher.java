// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder.Node;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	private final Map<String, Node<S>> roots = new LinkedHashMap<>();
	/**
	 * Registering a name twice replaces the earlier tree here, whereas Brigadier merges the new
	 * node's children into the existing one.
	 */
	public void register(LiteralArgumentBuilder<S> command) { Node<S> node = command.build(); roots.put(node.name(), node); }
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		List<Node<S>> options = List.copyOf(roots.values());
		Node<S> node = null;
		int cursor = 0;
		for (String word : input.split(" ", -1)) {
			Node<S> next = null;
			CommandSyntaxException error = null;
			for (Node<S> child : options) {
				if (!child.requirement().test(source)) { continue; }
				try {
					if (child.type() != null) { arguments.put(child.name(), child.type().parse(word)); } else if (!child.name().equals(word)) { continue; }
					next = child;
					break;
				} catch (CommandSyntaxException e) { error = e; }
			}
			if (next == null) {
				throw error != null ? fail(error.getMessage(), input, cursor + word.length())
						: fail(node == null ? "Unknown or incomplete command" : "Incorrect argument for command",
								input, cursor);
			}
			node = next;
			options = node.children();
			cursor += word.length() + 1;
		}
		if (node.command() == null) { throw fail("Unknown or incomplete command", input, input.length()); }
		return node.command().run(new CommandContext<>(source, arguments));
	}
	private static CommandSyntaxException fail(String message, String input, int cursor) {
		return new CommandSyntaxException(message + " at position " + cursor + ": " + (cursor > 10 ? "..." : "")
				+ input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]");
	}
}
