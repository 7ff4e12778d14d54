// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	/**
	 * Vanilla layers draw nothing here, and only the armor bar and chat exist to attach after.
	 */
	private static final HudElement VANILLA = (graphics, delta) -> {};
	private static final List<Map.Entry<Identifier, HudElement>> ELEMENTS = new ArrayList<>(List.of(
			Map.entry(VanillaHudElements.ARMOR_BAR, VANILLA), Map.entry(VanillaHudElements.CHAT, VANILLA)));
	public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
		int index = 0;
		while (!ELEMENTS.get(index).getKey().equals(after)) { index++; }
		ELEMENTS.add(index + 1, Map.entry(id, element));
	}
	public static void extractAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		ELEMENTS.forEach(entry -> entry.getValue().extractRenderState(graphics, deltaTracker));
	}
}
