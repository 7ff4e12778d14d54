// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	public final List<SimpleSoundInstance> played = new ArrayList<>();
	/**
	 * play only adds the sound to played here and makes no audio, unlike Minecraft, which plays
	 * it.
	 */
	public void play(SimpleSoundInstance sound) { played.add(sound); }
}
