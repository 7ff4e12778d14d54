package torrivel.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import torrivel.core.OminousGear;
import torrivel.core.ShuffleState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TrialSpawner.class)
public class TrialSpawnerOminousGearMixin {
	// Mobs from an ominous trial spawner are equipped with gear if they can
	// wear it, and buffed otherwise, before they are added to the level.
	@WrapOperation(method = "spawnMob", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/server/level/ServerLevel;tryAddFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)Z"))
	private boolean torriVel$ominousGear(ServerLevel level, Entity entity, Operation<Boolean> original) {
		// Non-mob entities and non-ominous spawners pass through unchanged.
		if (ShuffleState.active() && ((TrialSpawner) (Object) this).isOminous() && entity instanceof Mob mob) {
			// Mobs that cannot wear gear are buffed instead, so every ominous mob gets one or the
			// other.
			if (OminousGear.canWear(mob)) {
				OminousGear.equip(mob);
			} else {
				OminousGear.buff(mob);
			}
		}
		// Vanilla still performs the add, and its result is returned unchanged.
		return original.call(level, entity);
	}
}
