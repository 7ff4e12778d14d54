// Stand-in for Fabric API's VanillaHudElements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
	/**
	 * Only two of Fabric's vanilla element ids exist here.
	 */
	public static final Identifier ARMOR_BAR = Identifier.withDefaultNamespace("armor_bar"),
			CHAT = Identifier.withDefaultNamespace("chat");
}
