// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
	private final boolean beneficial;
	private final boolean instantaneous;
	public MobEffect(boolean beneficial, boolean instantaneous) {
		this.beneficial = beneficial;
		this.instantaneous = instantaneous;
	}
	public boolean isBeneficial() { return beneficial; }
	public boolean isInstantaneous() { return instantaneous; }
}
