// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();
	private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();
	public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND_PLAY; }
	/**
	 * Nothing is returned here, whereas Fabric API's register returns the registered type and
	 * codec pair.
	 */
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		if (codecs.putIfAbsent(type, codec) != null) { throw new IllegalArgumentException("Payload type " + type.id() + " is already registered"); }
	}
	@SuppressWarnings("unchecked")
	<T extends CustomPacketPayload> StreamCodec<RegistryFriendlyByteBuf, T> codec(CustomPacketPayload.Type<T> type) {
		StreamCodec<? super RegistryFriendlyByteBuf, ?> codec = codecs.get(type);
		if (codec == null) { throw new IllegalArgumentException("Payload type " + type.id() + " is not registered"); }
		return (StreamCodec<RegistryFriendlyByteBuf, T>) codec;
	}
}
