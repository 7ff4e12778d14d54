// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.List;

public record CreativeModeTab(List<Item> displayItems) {}
