/*
 * Adds a player-set flag to both ordinary and trial spawner block entities, exposed through
 * Spawners.PlayerSet. The flag turns true when setEntityId runs, which is how a spawn egg sets the
 * mob, or when torriVel$markPlayerSet is called. It is written to the block entity's tag under
 * Spawners.PLAYER_SET_KEY and read back on load, so it survives a save and reload.
 */
package torrivel.mixin;

import torrivel.core.Spawners;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({SpawnerBlockEntity.class, TrialSpawnerBlockEntity.class})
public class SpawnerPlayerSetMixin implements Spawners.PlayerSet {
	@Unique
	private boolean torriVel$playerSet;

	public boolean torriVel$isPlayerSet() {
		return torriVel$playerSet;
	}

	public void torriVel$markPlayerSet() {
		torriVel$playerSet = true;
	}

	// A spawn egg setting its mob marks the spawner.
	@Inject(method = "setEntityId", at = @At("HEAD"))
	private void torriVel$eggSet(CallbackInfo ci) {
		torriVel$playerSet = true;
	}

	// Saved and loaded with the spawner's data.
	@Inject(method = "saveAdditional", at = @At("TAIL"))
	private void torriVel$save(CompoundTag tag, CallbackInfo ci) {
		tag.putBoolean(Spawners.PLAYER_SET_KEY, torriVel$playerSet);
	}

	@Inject(method = "loadAdditional", at = @At("TAIL"))
	private void torriVel$load(CompoundTag tag, CallbackInfo ci) {
		torriVel$playerSet = tag.getBooleanOr(Spawners.PLAYER_SET_KEY, false);
	}
}
