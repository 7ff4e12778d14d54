package torrivel.client.mixin;

import torrivel.client.ReshuffleHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While the shuffler is active, a repair recipe (two of the same damageable item)
 * counts as craftable only when the player has at least two single copies of the
 * item in the crafting grid or the main inventory.
 */
@Mixin(RecipeDisplayEntry.class)
public abstract class RecipeDisplayEntryMixin {
	@Shadow
	public abstract RecipeDisplay display();

	/**
	 * Setting the return value at HEAD skips vanilla's canCraft. Recipes that aren't repairs fall
	 * through to it unchanged.
	 */
	@Inject(method = "canCraft", at = @At("HEAD"), cancellable = true)
	private void torriVel$repairCraftable(StackedItemContents contents, CallbackInfoReturnable<Boolean> cir) {
		if (!ReshuffleHud.serverActive()) {
			return;
		}
		Item broken = repairItem(display());
		LocalPlayer player = Minecraft.getInstance().player;
		if (broken == null || player == null) {
			return;
		}
		// Crafting grid slots and the first 36 slots of the player's inventory.
		int singles = 0;
		for (Slot slot : player.containerMenu.slots) {
			// Inventory slots 0-35 are the hotbar and main inventory; armor and offhand are
			// excluded.
			boolean ours = slot.container instanceof CraftingContainer
				|| slot.container instanceof Inventory && slot.getContainerSlot() < 36;
			// Only stacks of exactly one count toward a repair.
			if (ours && slot.getItem().is(broken) && slot.getItem().getCount() == 1) {
				singles++;
			}
		}
		// Example: one copy in the grid and one in the hotbar makes 2, so the recipe is craftable.
		cir.setReturnValue(singles >= 2);
	}

	/**
	 * @return the item of a shapeless recipe made of two of the same damageable item,
	 *         or null if this isn't such a recipe
	 */
	private static Item repairItem(RecipeDisplay display) {
		// Both ingredients must be single-item displays of the same item; any other ingredient
		// kind doesn't match. Damageability is checked on a fresh stack of that item.
		if (display instanceof ShapelessCraftingRecipeDisplay shapeless
			&& shapeless.ingredients().size() == 2
			&& shapeless.ingredients().get(0) instanceof SlotDisplay.ItemSlotDisplay first
			&& shapeless.ingredients().get(1) instanceof SlotDisplay.ItemSlotDisplay second
			&& first.item().value() == second.item().value()
			&& new ItemStack(first.item()).isDamageableItem()) {
			return first.item().value();
		}
		return null;
	}
}
