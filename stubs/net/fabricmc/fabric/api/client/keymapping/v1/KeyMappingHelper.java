// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.*;
import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	private static final Map<String, KeyMapping> MAPPINGS = new LinkedHashMap<>();
	/**
	 * A repeated name silently replaces the mapping here; Fabric throws.
	 */
	public static KeyMapping registerKeyMapping(KeyMapping mapping) { MAPPINGS.put(mapping.getName(), mapping); return mapping; }
	public static KeyMapping byName(String name) { return MAPPINGS.get(name); }
}
