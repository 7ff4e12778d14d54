// Stand-in for Fabric API's ItemTooltipCallback.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemLore;

public interface ItemTooltipCallback {
	Event<ItemTooltipCallback> EVENT = new Event<>(list -> (stack, context, flag, lines) -> list.forEach(h -> h.getTooltip(stack, context, flag, lines)));
	void getTooltip(ItemStack stack, Item.TooltipContext context, TooltipFlag flag, List<Component> lines);
	/**
	 * Only the name and lore come before the handlers here, whereas vanilla tooltips add more
	 * lines, such as attribute modifiers.
	 */
	static List<Component> tooltipLines(ItemStack stack) {
		List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
		lines.addAll(stack.getOrDefault(DataComponents.LORE, ItemLore.EMPTY).lines());
		EVENT.invoker().getTooltip(stack, Item.TooltipContext.EMPTY, TooltipFlag.NORMAL, lines);
		return lines;
	}
}
