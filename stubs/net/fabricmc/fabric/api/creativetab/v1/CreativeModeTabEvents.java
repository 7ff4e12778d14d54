// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();
	public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> key) {
		return EVENTS.computeIfAbsent(key, k -> new Event<>(list -> output -> list.forEach(h -> h.modifyOutput(output))));
	}
	public interface ModifyOutput { void modifyOutput(Output output); }
	public record Output(List<ItemStack> stacks) {
		public void insertAfter(Item after, ItemStack... added) {
			int index = 0;
			while (index < stacks.size() && !stacks.get(index).is(after)) { index++; }
			stacks.addAll(Math.min(index + 1, stacks.size()), List.of(added));
		}
	}
}
