// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
	private boolean powered, droppedSkulls;
	public Creeper(EntityType<?> type, Level level) { super(type, level); }
	public boolean isPowered() { return powered; }
	public void setPowered(boolean powered) { this.powered = powered; }
	@Override public boolean killedEntity(ServerLevel level, LivingEntity entity, DamageSource source) { return super.killedEntity(level, entity, source); }
}
