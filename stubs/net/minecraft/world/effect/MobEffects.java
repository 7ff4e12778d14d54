// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;

public final class MobEffects {
	public static final Holder<MobEffect> SPEED = register("speed", true, false);
	public static final Holder<MobEffect> SLOWNESS = register("slowness", false, false);
	public static final Holder<MobEffect> STRENGTH = register("strength", true, false);
	public static final Holder<MobEffect> INSTANT_HEALTH = register("instant_health", true, true);
	public static final Holder<MobEffect> INSTANT_DAMAGE = register("instant_damage", false, true);
	public static final Holder<MobEffect> REGENERATION = register("regeneration", true, false);
	public static final Holder<MobEffect> POISON = register("poison", false, false);
	public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", true, false);
	private MobEffects() {}
	private static Holder<MobEffect> register(String path, boolean beneficial, boolean instantaneous) {
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, path, new MobEffect(beneficial, instantaneous)));
	}
}
