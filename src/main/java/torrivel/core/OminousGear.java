/*
 * Makes a mob tougher in two independent steps. buff adds a permanent +200% max-health modifier,
 * applied once per mob, and gives permanent Strength to hostile mobs that are not neutral. equip
 * works only on zombies, skeletons and piglins, including their subtypes: it picks one material
 * tier at random and fills the four armour slots and the main hand. Each item is passed to
 * EnchantShuffler together with a first-roll chance and a repeat-roll chance.
 */
package torrivel.core;

import torrivel.TorriVel;
import torrivel.effect.EffectContext;
import torrivel.enchant.EnchantShuffler;

import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Reinforces mobs: a +200% max-health buff, permanent Strength for aggressive mobs, and
 * a random iron/diamond/netherite kit with chances of enchantments.
 */
public final class OminousGear {
    // Enchant chances: the first roll, then each repeated roll.
    private static final double ARMOR_FIRST = 0.50;
    private static final double ARMOR_REPEAT = 0.50;
    /**
     * Weapons get a higher first chance than armour (0.90 against 0.50); the repeat chances are
     * the same.
     */
    private static final double WEAPON_FIRST = 0.90;
    private static final double WEAPON_REPEAT = 0.50;

    /**
     * buff checks for this modifier id, so calling buff again on the same mob does not stack
     * health.
     */
    private static final Identifier OMINOUS_HEALTH =
            TorriVel.id("ominous_health");

    /**
     * Each constant holds one material's four armour pieces plus its sword and axe. equip picks
     * among the three constants uniformly, so each has a 1/3 chance.
     */
    private enum Tier {
        IRON(Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS,
                Items.IRON_BOOTS, Items.IRON_SWORD, Items.IRON_AXE),
        DIAMOND(Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS,
                Items.DIAMOND_BOOTS, Items.DIAMOND_SWORD, Items.DIAMOND_AXE),
        NETHERITE(Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS,
                Items.NETHERITE_BOOTS, Items.NETHERITE_SWORD, Items.NETHERITE_AXE);

        final Item head, chest, legs, feet, sword, axe;

        Tier(Item head, Item chest, Item legs, Item feet, Item sword, Item axe) {
            this.head = head;
            this.chest = chest;
            this.legs = legs;
            this.feet = feet;
            this.sword = sword;
            this.axe = axe;
        }
    }

    private OminousGear() {}

    /** Add the +200% max-health modifier once and full-heal. */
    public static void buff(Mob mob) {
        AttributeInstance maxHealth = mob.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null && !maxHealth.hasModifier(OMINOUS_HEALTH)) {
            // ADD_MULTIPLIED_TOTAL with 2.0 multiplies the final value by 3: a mob with a base of
            // 20 ends at 60.
            maxHealth.addPermanentModifier(new AttributeModifier(
                    OMINOUS_HEALTH, 2.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            // Healing happens only when the modifier is first added, so a later buff does not
            // refill a wounded mob.
            mob.setHealth(mob.getMaxHealth());
        }
        // Permanent Strength for aggressive mobs only; NeutralMob excludes the angerable ones.
        if (mob instanceof Enemy && !(mob instanceof NeutralMob)) {
            // A duration of -1 makes the effect infinite, and amplifier 0 gives Strength I.
            EffectContext.runBypassed(() -> mob.addEffect(
                    new MobEffectInstance(MobEffects.STRENGTH, -1, 0)));
        }
    }

    /** Zombies, skeletons and piglins, including their subtypes. */
    public static boolean canWear(Mob mob) {
        return mob instanceof Zombie || mob instanceof AbstractSkeleton
                || mob instanceof AbstractPiglin;
    }

    public static void equip(Mob mob) {
        if (!canWear(mob)) {
            return;
        }
        RandomGenerator random = ThreadLocalRandom.current();
        // The tier is drawn once per call, so every piece in the kit is the same material.
        Tier tier = Tier.values()[random.nextInt(Tier.values().length)];
        put(mob, EquipmentSlot.HEAD, tier.head, ARMOR_FIRST, ARMOR_REPEAT, random);
        put(mob, EquipmentSlot.CHEST, tier.chest, ARMOR_FIRST, ARMOR_REPEAT, random);
        put(mob, EquipmentSlot.LEGS, tier.legs, ARMOR_FIRST, ARMOR_REPEAT, random);
        put(mob, EquipmentSlot.FEET, tier.feet, ARMOR_FIRST, ARMOR_REPEAT, random);
        put(mob, EquipmentSlot.MAINHAND, weapon(mob, tier, random),
                WEAPON_FIRST, WEAPON_REPEAT, random);
    }

    /** Weapon by mob: trident/bow/axe/crossbow, else sword or axe. */
    private static Item weapon(Mob mob, Tier tier, RandomGenerator random) {
        // Order matters: Drowned is checked before the sword/axe fallback, and PiglinBrute before
        // AbstractPiglin, which would otherwise hand brutes a crossbow. Wither skeletons skip the
        // bow and fall through to a 50/50 sword or axe.
        if (mob instanceof Drowned) {
            return Items.TRIDENT;
        }
        if (mob instanceof AbstractSkeleton && !(mob instanceof WitherSkeleton)) {
            return Items.BOW;
        }
        if (mob instanceof PiglinBrute) {
            return tier.axe;
        }
        if (mob instanceof AbstractPiglin) {
            return Items.CROSSBOW;
        }
        return random.nextBoolean() ? tier.sword : tier.axe;
    }

    private static void put(Mob mob, EquipmentSlot slot, Item item,
                            double first, double repeat, RandomGenerator random) {
        // Each slot gets a new stack, and setItemSlot replaces whatever the mob already held
        // there.
        ItemStack stack = new ItemStack(item);
        EnchantShuffler.enchantRepeating(stack, first, repeat, random);
        mob.setItemSlot(slot, stack);
    }
}
