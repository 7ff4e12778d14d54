// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();
	String getRegisteredName();
	static <T> Holder<T> direct(T value) {
		return new Holder<>() {
			public T value() { return value; }
			// Returns the value's text, not Minecraft's unregistered marker.
			public String getRegisteredName() { return String.valueOf(value); }
		};
	}
	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
		public String getRegisteredName() { return key.identifier().toString(); }
	}
}
