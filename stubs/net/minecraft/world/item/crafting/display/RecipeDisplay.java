// Stand-in for Minecraft's RecipeDisplay.
package net.minecraft.world.item.crafting.display;

import java.util.List;

public interface RecipeDisplay {
	List<SlotDisplay> ingredients();
	SlotDisplay result();
}
