// Stand-in for Minecraft's EnchantmentScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentScreen extends AbstractContainerScreen<EnchantmentMenu> {
	private static final Identifier[] ENABLED_LEVEL_SPRITES = sprites("level_%d"),
			DISABLED_LEVEL_SPRITES = sprites("level_%d_disabled");
	private static final Identifier ENCHANTMENT_SLOT_DISABLED_SPRITE = sprite("enchantment_slot_disabled"),
			ENCHANTMENT_SLOT_HIGHLIGHTED_SPRITE = sprite("enchantment_slot_highlighted"),
			ENCHANTMENT_SLOT_SPRITE = sprite("enchantment_slot");
	public EnchantmentScreen(EnchantmentMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
	private static Identifier sprite(String name) { return Identifier.withDefaultNamespace("container/enchanting_table/" + name); }
	private static Identifier[] sprites(String format) {
		return new Identifier[] {sprite(format.formatted(1)), sprite(format.formatted(2)), sprite(format.formatted(3))};
	}
	@Override protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		int left = (width - imageWidth) / 2, top = (height - imageHeight) / 2;
		for (int i = 0; i < 3; i++) {
			if (menu.costs[i] <= 0) { continue; }
			int y = top + 14 + 19 * i;
			boolean usable = minecraft.player.hasInfiniteMaterials()
					|| menu.getGoldCount() > i && minecraft.player.experienceLevel >= menu.costs[i];
			Identifier slot = !usable ? ENCHANTMENT_SLOT_DISABLED_SPRITE
					: isHovering(60, 14 + 19 * i, 108, 19, mouseX, mouseY) ? ENCHANTMENT_SLOT_HIGHLIGHTED_SPRITE : ENCHANTMENT_SLOT_SPRITE;
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, slot, left + 60, y, 108, 19);
			// No enchantment phrase or cost number is drawn, whereas Minecraft renders both in
			// each slot.
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, (usable ? ENABLED_LEVEL_SPRITES : DISABLED_LEVEL_SPRITES)[i], left + 61, y + 1, 16, 16);
		}
	}
	@Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		for (int i = 0; i < 3; i++) {
			Optional<Holder.Reference<Enchantment>> enchantment = BuiltInRegistries.ENCHANTMENT.get(menu.enchantClue[i]);
			if (menu.costs[i] > 0 && enchantment.isPresent() && isHovering(60, 14 + 19 * i, 108, 17, mouseX, mouseY)) {
				// The clue, lapis and level lines are always listed, whereas Minecraft omits them
				// in creative mode and shows a level requirement when levels are short.
				graphics.setComponentTooltipForNextFrame(font, List.of(
						Component.translatable("container.enchant.clue", Enchantment.getFullname(enchantment.get(), menu.levelClue[i])),
						Component.translatable(i == 0 ? "container.enchant.lapis.one" : "container.enchant.lapis.many", i + 1),
						Component.translatable(i == 0 ? "container.enchant.level.one" : "container.enchant.level.many", i + 1)), mouseX, mouseY);
			}
		}
	}
}
