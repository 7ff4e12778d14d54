// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
	private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new HashMap<>();
	/**
	 * Each tab lists three fixed items, far fewer than Minecraft's tabs.
	 */
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", Items.IRON_AXE, Items.COMPASS, Items.RECOVERY_COMPASS),
			SPAWN_EGGS = register("spawn_eggs", Items.GHAST_SPAWN_EGG, Items.HUSK_SPAWN_EGG, Items.ZOMBIE_SPAWN_EGG),
			FUNCTIONAL_BLOCKS = register("functional_blocks", Items.CHEST, Items.TRAPPED_CHEST, Items.FURNACE);
	private static ResourceKey<CreativeModeTab> register(String name, Item... items) {
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
		TABS.put(key, new CreativeModeTab(List.of(items)));
		return key;
	}
	public static List<ItemStack> buildContents(ResourceKey<CreativeModeTab> key) {
		List<ItemStack> stacks = new ArrayList<>(TABS.get(key).displayItems().stream().map(ItemStack::new).toList());
		CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(new CreativeModeTabEvents.Output(stacks));
		return stacks;
	}
}
