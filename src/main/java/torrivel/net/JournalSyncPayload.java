package torrivel.net;

import torrivel.TorriVel;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Journal rows, sent to players with the client mod. */
public record JournalSyncPayload() implements CustomPacketPayload {
    public static final Type<JournalSyncPayload> TYPE = new Type<>(TorriVel.id("journal_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, JournalSyncPayload> CODEC = StreamCodec.of(
            (buf, payload) -> {}, buf -> new JournalSyncPayload());

    @Override
    public Type<JournalSyncPayload> type() {
        return TYPE;
    }
}
