/*
 * Defines the packet that carries journal rows to clients and a helper that turns one
 * tab-separated row into chat text. The codec writes the full flag, a varint count, then each row
 * as a string, and reads them back in that same order.
 */
package torrivel.net;

import torrivel.TorriVel;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Journal rows (see Journal.rows) for modded clients: all (full) or new ones. */
public record JournalSyncPayload(boolean full, List<String> rows) implements CustomPacketPayload {
	public static final Type<JournalSyncPayload> TYPE = new Type<>(TorriVel.id("journal_sync"));
	public static final StreamCodec<RegistryFriendlyByteBuf, JournalSyncPayload> CODEC = StreamCodec.of(
			(buf, payload) -> {
				buf.writeBoolean(payload.full);
				buf.writeVarInt(payload.rows.size());
				payload.rows.forEach(buf::writeUtf);
			},
			buf -> new JournalSyncPayload(buf.readBoolean(),
					IntStream.range(0, buf.readVarInt()).mapToObj(i -> buf.readUtf()).toList()));

	@Override
	public Type<JournalSyncPayload> type() {
		return TYPE;
	}

	/** A row as shown, e.g. "Chest: Iron Ingot → Diamond (Dev)". */
	public static Component line(String row) {
		String[] fields = row.split("\t");
		// Capitalizes the first character and replaces underscores in field 0, so "loot_container"
		// becomes "Loot container: ". Fields 1 and 2 are shown as translation keys and field 3
		// verbatim in parentheses; a row with fewer than four fields throws an index exception.
		return Component.literal(Character.toUpperCase(row.charAt(0)) + fields[0].substring(1).replace('_', ' ') + ": ")
				.append(Component.translatable(fields[1])).append(Component.literal(" → "))
				.append(Component.translatable(fields[2])).append(Component.literal(" (" + fields[3] + ")"));
	}
}
