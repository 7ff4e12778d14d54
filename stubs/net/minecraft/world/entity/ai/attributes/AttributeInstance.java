// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.Identifier;

public final class AttributeInstance {
	private final double base;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	public AttributeInstance(double base) { this.base = base; }
	public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }
	public void addPermanentModifier(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) { throw new IllegalArgumentException("Modifier is already applied: " + modifier.id()); }
	}
	/**
	 * Treats every modifier as multiply-total and skips Minecraft's clamp to the attribute's
	 * range.
	 */
	public double getValue() { return modifiers.values().stream().mapToDouble(modifier -> 1.0 + modifier.amount()).reduce(base, (a, b) -> a * b); }
}
