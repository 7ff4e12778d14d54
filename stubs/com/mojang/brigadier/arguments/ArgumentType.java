// Stand-in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	/**
	 * Takes a whole word here, not Brigadier's StringReader.
	 */
	T parse(String word) throws CommandSyntaxException;
}
