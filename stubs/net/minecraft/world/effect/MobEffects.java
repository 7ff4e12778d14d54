// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;

public final class MobEffects {
	public static final Holder<MobEffect> SPEED = register("speed", true, false), SLOWNESS = register("slowness", false, false),
			STRENGTH = register("strength", true, false), INSTANT_HEALTH = register("instant_health", true, true),
			INSTANT_DAMAGE = register("instant_damage", false, true), REGENERATION = register("regeneration", true, false),
			POISON = register("poison", false, false), NIGHT_VISION = register("night_vision", true, false);
	private static Holder<MobEffect> register(String path, boolean beneficial, boolean instantaneous) {
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, path, new MobEffect(beneficial, instantaneous)));
	}
}
