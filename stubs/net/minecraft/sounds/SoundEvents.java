// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final Holder<SoundEvent> NOTE_BLOCK_BELL = register("block.note_block.bell"),
			NOTE_BLOCK_PLING = register("block.note_block.pling");
	/**
	 * Makes direct holders, where Minecraft's sounds are registered entries.
	 */
	private static Holder<SoundEvent> register(String path) { return Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(path))); }
}
