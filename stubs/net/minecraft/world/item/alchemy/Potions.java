// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.*;

public final class Potions {
	/**
	 * Turtle master here gives regeneration, while Minecraft's gives resistance along with
	 * slowness.
	 */
	public static final Holder<Potion> WATER = register("water"),
			SWIFTNESS = register("swiftness", new MobEffectInstance(MobEffects.SPEED, 3600, 0)),
			STRENGTH = register("strength", new MobEffectInstance(MobEffects.STRENGTH, 3600, 0)),
			HEALING = register("healing", new MobEffectInstance(MobEffects.INSTANT_HEALTH, 1, 0)),
			POISON = register("poison", new MobEffectInstance(MobEffects.POISON, 900, 0)),
			TURTLE_MASTER = register("turtle_master", new MobEffectInstance(MobEffects.SLOWNESS, 400, 3), new MobEffectInstance(MobEffects.REGENERATION, 400, 2));
	private static Holder<Potion> register(String path, MobEffectInstance... effects) {
		return BuiltInRegistries.POTION.wrapAsHolder(Registry.register(BuiltInRegistries.POTION, path, new Potion(List.of(effects))));
	}
}
