/*
 * Adds a random head drop to the creeper's kill callback while shuffling is active, taken from the
 * shared head pool.
 */
package torrivel.mixin;

import torrivel.core.Pools;
import torrivel.core.Rng;
import torrivel.core.ShuffleState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Creeper.class)
public abstract class CreeperMixin extends Monster {
	/**
	 * This is the creeper's own skull flag, so a charged creeper still drops at most one head
	 * across all its kills.
	 */
	@Shadow
	private boolean droppedSkulls;

	protected CreeperMixin(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Shadow
	public abstract boolean isPowered();

	// A kill by a charged creeper drops a random head; marking the skull as
	// dropped keeps the vanilla skull from dropping as well.
	@Inject(method = "killedEntity", at = @At("HEAD"))
	private void torriVel$randomHead(ServerLevel level, LivingEntity entity, DamageSource source, CallbackInfoReturnable<Boolean> cir) {
		// The hook runs at the head of the callback, so vanilla's later skull check already sees
		// the flag set. shouldDropLoot skips the head whenever the creeper would drop no loot.
		if (ShuffleState.active() && shouldDropLoot(level) && isPowered() && !droppedSkulls) {
			// The index is rolled between 0 and the pool size minus one; the head spawns at the
			// killed entity, not at the creeper.
			ItemStack head = new ItemStack(Pools.heads.get(Rng.roll(0, Pools.heads.size() - 1)));
			entity.spawnAtLocation(level, head);
			droppedSkulls = true;
		}
	}
}
