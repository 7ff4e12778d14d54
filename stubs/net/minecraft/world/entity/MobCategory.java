// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER(false), CREATURE(true), MISC(true);
	private final boolean friendly;
	MobCategory(boolean friendly) { this.friendly = friendly; }
	public boolean isFriendly() { return friendly; }
}
