// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;
	ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
	/**
	 * Children are kept as a plain list, so two children with one name both stay; Brigadier merges
	 * them.
	 */
	public T then(ArgumentBuilder<S, ?> child) { children.add(child); return self(); }
	public T executes(Command<S> command) { this.command = command; return self(); }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }
	public Node<S> build() { return new Node<>(name, type, requirement, command, children.stream().map(ArgumentBuilder::build).toList()); }
	@SuppressWarnings("unchecked")
	private T self() { return (T) this; }
	public record Node<S>(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command,
			List<Node<S>> children) {}
}
