// Stand-in for Minecraft's ItemLore.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Keeps no styled lines, unlike Minecraft.
 */
public record ItemLore(List<Component> lines) {
	public static final ItemLore EMPTY = new ItemLore(List.of());
}
