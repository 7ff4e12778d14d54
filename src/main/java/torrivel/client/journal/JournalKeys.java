package torrivel.client.journal;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

/** The key that opens the journal screen. */
public final class JournalKeys {
	public static final KeyMapping OPEN = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.global-shuffler.open_journal",
			74, // J
			KeyMapping.Category.MISC
	));

	private JournalKeys() {
	}

	/** Loading the class registers the key. */
	public static void register() {
	}
}
