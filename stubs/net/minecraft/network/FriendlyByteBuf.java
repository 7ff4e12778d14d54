// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
	private final ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
	public void flip() { buffer.flip(); }
	public void writeLong(long value) { buffer.putLong(value); }
	public long readLong() { return buffer.getLong(); }
	/**
	 * Always four bytes here, while Minecraft's VarInt takes one to five bytes depending on the
	 * value.
	 */
	public void writeVarInt(int value) { buffer.putInt(value); }
	public int readVarInt() { return buffer.getInt(); }
	public void writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); }
	public boolean readBoolean() { return buffer.get() != 0; }
	public void writeUtf(String value) { byte[] bytes = value.getBytes(StandardCharsets.UTF_8); buffer.putInt(bytes.length).put(bytes); }
	public String readUtf() { byte[] bytes = new byte[buffer.getInt()]; buffer.get(bytes); return new String(bytes, StandardCharsets.UTF_8); }
}
