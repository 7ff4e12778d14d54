// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
		return player.connection.clientMod && ClientPlayNetworking.hasReceiver(type);
	}
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
		StreamCodec<RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.clientboundPlay().codec((CustomPacketPayload.Type<T>) payload.type());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encode(buf, payload);
		// The decoded payload goes to the client receiver in-process, whereas Fabric API sends a
		// network packet.
		if (canSend(player, payload.type())) { buf.flip(); ClientPlayNetworking.receive(codec.decode(buf)); }
	}
}
