// Stand-in for Fabric API's HudStatusBarHeightRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import java.util.function.ToIntFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public final class HudStatusBarHeightRegistry {
	private static final Map<Identifier, ToIntFunction<Player>> LEFT = new LinkedHashMap<>();
	public static void addLeft(Identifier id, ToIntFunction<Player> height) { LEFT.put(id, height); }
	public static int getHeight(Identifier id) {
		int height = 49;
		for (Map.Entry<Identifier, ToIntFunction<Player>> entry : LEFT.entrySet()) {
			height += entry.getValue().applyAsInt(Minecraft.getInstance().player);
			if (entry.getKey().equals(id)) { break; }
		}
		return height;
	}
}
