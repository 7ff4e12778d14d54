// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;
	public Type getType() { return this == MAINHAND || this == OFFHAND ? Type.HAND : this == BODY ? Type.ANIMAL_ARMOR : Type.HUMANOID_ARMOR; }
	public enum Type { HAND, HUMANOID_ARMOR, ANIMAL_ARMOR }
}
