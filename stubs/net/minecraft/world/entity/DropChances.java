// Stand-in for Minecraft's DropChances.
package net.minecraft.world.entity;

import java.util.*;

public final class DropChances {
	private final Map<EquipmentSlot, Float> chances = new EnumMap<>(EquipmentSlot.class);
	public float byEquipment(EquipmentSlot slot) { return chances.getOrDefault(slot, 0.085f); }
	public void set(EquipmentSlot slot, float chance) { chances.put(slot, chance); }
}
