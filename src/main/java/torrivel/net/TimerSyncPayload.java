/*
 * Defines the packet that carries the server's countdown to clients: milliseconds left, the cycle
 * number and a reshuffled flag. The codec writes and reads the two longs and then the boolean in
 * one fixed order, so changing one side without the other would misread every field.
 */
package torrivel.net;

import torrivel.TorriVel;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** The server's timer, sent to players with the client mod. */
public record TimerSyncPayload(long remainingMillis, long cycle, boolean reshuffled) implements CustomPacketPayload {
	public static final Type<TimerSyncPayload> TYPE = new Type<>(TorriVel.id("timer_sync"));
	public static final StreamCodec<RegistryFriendlyByteBuf, TimerSyncPayload> CODEC = StreamCodec.of(
			(buf, payload) -> {
				buf.writeLong(payload.remainingMillis);
				buf.writeLong(payload.cycle);
				buf.writeBoolean(payload.reshuffled);
			},
			buf -> new TimerSyncPayload(buf.readLong(), buf.readLong(), buf.readBoolean()));

	@Override
	public Type<TimerSyncPayload> type() {
		return TYPE;
	}
}
