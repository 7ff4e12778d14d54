package torrivel.client.mixin;

import torrivel.core.ShuffleState;

import net.minecraft.client.server.IntegratedServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A paused singleplayer game skips its server ticks; the shuffle clock is moved along meanwhile
 * so the paused time is not charged on the next tick.
 */
@Mixin(IntegratedServer.class)
public class IntegratedServerMixin {
	@Shadow
	private boolean paused;

	@Inject(method = "tickServer", at = @At("HEAD"))
	private void torriVel$pausedTick(CallbackInfo ci) {
		if (paused) {
			ShuffleState.onPausedTick();
		}
	}
}
