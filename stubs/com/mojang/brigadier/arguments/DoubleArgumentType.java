// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double min, double max) implements ArgumentType<Double> {
	public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
	public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
	/**
	 * Takes a whole word here, unlike Brigadier, whose parse reads from a StringReader.
	 */
	@Override public Double parse(String word) throws CommandSyntaxException {
		if (!word.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) { throw new CommandSyntaxException("Expected double"); }
		double value = Double.parseDouble(word);
		if (value < min || value > max) {
			throw new CommandSyntaxException("Double must not be "
					+ (value < min ? "less than " + min : "more than " + max) + ", found " + value);
		}
		return value;
	}
}
