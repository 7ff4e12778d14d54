// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.*;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(Attributes.MAX_HEALTH.value().defaultValue()));
	}
	/**
	 * Replaces any earlier instance outright, while Minecraft keeps the stronger or longer effect.
	 */
	public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
	public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
	/**
	 * Does nothing here, while Minecraft stores the health clamped to the maximum.
	 */
	public void setHealth(float health) {}
	public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	protected boolean shouldDropLoot(ServerLevel level) { return true; }
	public boolean killedEntity(ServerLevel level, LivingEntity entity, DamageSource source) { return true; }
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {}
	protected void dropFromLootTable(ServerLevel level, DamageSource source) {
		LootTable table = BuiltInLootTables.get(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/" + BuiltInRegistries.ENTITY_TYPE.getKey(getType()).getPath())));
		if (table == null) { return; }
		for (ItemStack stack : table.getRandomItems(getRandom())) { spawnAtLocation(level, stack); }
	}
	public void die(DamageSource source) {
		ServerLevel serverLevel = (ServerLevel) level;
		if (source.getEntity() instanceof LivingEntity killer) { killer.killedEntity(serverLevel, this, source); }
		if (shouldDropLoot(serverLevel)) {
			boolean byPlayer = source.getEntity() instanceof Player;
			// Rolls the loot table only on player kills, while Minecraft rolls it on every death
			// that drops loot.
			if (byPlayer) { dropFromLootTable(serverLevel, source); }
			dropCustomDeathLoot(serverLevel, source, byPlayer);
		}
		discard();
	}
}
