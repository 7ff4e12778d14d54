/*
 * Replaces the drawing of the three enchanting options and their tooltip, but only while
 * ReshuffleHud.serverActive() is true; otherwise every hook returns early and vanilla behaves as
 * usual. After the vanilla background, each option with a nonzero cost and a known enchantment is
 * drawn on a new stratum. Each option gets a frame and a level sprite, then its name, a half-scale
 * lapis icon with the lapis cost, and the level cost. Every part reads the same menu state: costs,
 * enchantClue, levelClue and the per-slot lapis costs exposed through LapisCostHolder. The vanilla
 * tooltip call is skipped, and a custom tooltip for the hovered slot is queued at the end of
 * extractRenderState.
 */
package torrivel.client.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import torrivel.client.ReshuffleHud;
import torrivel.enchant.EnchantShuffler;
import torrivel.enchant.LapisCostHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Redraws the enchanting options while the shuffler is active: each slot shows the
 * enchantment name, its lapis cost and its level cost, and enchantments the item
 * can't take are grayed out. The vanilla tooltip is replaced by one that says why.
 */
@Mixin(EnchantmentScreen.class)
public abstract class EnchantmentScreenMixin extends AbstractContainerScreen<EnchantmentMenu> {
	@Unique
	private static final int TEXT_NORMAL = 0xFF685E4A;
	@Unique
	private static final int TEXT_HOVERED = 0xFFFFFF80;
	/** Dark, for a slot the player can't afford. */
	@Unique
	private static final int TEXT_UNAFFORDABLE = 0xFF342F25;
	/** Gray, for an item the enchantment can never be applied to. */
	@Unique
	private static final int TEXT_INVALID = 0xFF707070;
	@Unique
	private static final int COST_OK = 0xFF80FF20;
	@Unique
	private static final int COST_BAD = 0xFF407F10;
	@Unique
	private static final int LAPIS_COLOR = 0xFF345EC3;

	/**
	 * Required only because the class extends AbstractContainerScreen, whose constructor takes
	 * these three arguments.
	 */
	protected EnchantmentScreenMixin(EnchantmentMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	/**
	 * The level sprite arrays are indexed by option slot 0 to 2, matching the loop indices below.
	 */
	@Shadow
	@Final
	private static Identifier[] ENABLED_LEVEL_SPRITES;
	@Shadow
	@Final
	private static Identifier[] DISABLED_LEVEL_SPRITES;
	@Shadow
	@Final
	private static Identifier ENCHANTMENT_SLOT_DISABLED_SPRITE;
	@Shadow
	@Final
	private static Identifier ENCHANTMENT_SLOT_HIGHLIGHTED_SPRITE;
	@Shadow
	@Final
	private static Identifier ENCHANTMENT_SLOT_SPRITE;

	/**
	 * Looks up the enchantment by the registry id the menu holds for this slot; the result is
	 * empty when there is no client level or no entry for that id.
	 */
	@Unique
	private Optional<Holder.Reference<Enchantment>> torriVel$enchantment(int slot) {
		ClientLevel level = minecraft.level;
		if (level == null) {
			return Optional.empty();
		}
		return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(menu.enchantClue[slot]);
	}

	@Unique
	private int torriVel$lapisCost(int slot) {
		// The cast needs the menu to implement LapisCostHolder, or it throws ClassCastException;
		// the array is indexed by slot 0 to 2.
		return ((LapisCostHolder) menu).torriVel$lapisCosts()[slot];
	}

	/** Whether the player has the lapis and the levels to take this slot; always true
	 * with infinite materials. */
	@Unique
	private boolean torriVel$canAfford(int slot) {
		LocalPlayer player = minecraft.player;
		if (player == null || player.hasInfiniteMaterials()) {
			return true;
		}
		// getGoldCount() is the lapis in the menu's lapis slot. Taking the slot needs that lapis,
		// a level of at least costs[slot], and slot + 1 levels to pay. For example, slot 2 with
		// cost 30 needs level 30 or more.
		int xp = player.experienceLevel;
		return menu.getGoldCount() >= torriVel$lapisCost(slot)
			&& xp >= menu.costs[slot]
			&& xp >= slot + 1;
	}

	@Inject(method = "extractBackground", at = @At("TAIL"))
	private void torriVel$drawOptions(
		GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta, CallbackInfo ci
	) {
		if (!ReshuffleHud.serverActive()) {
			return;
		}
		// Top-left corner of the centered container image; every option rectangle is offset from
		// it.
		int xo = (this.width - this.imageWidth) / 2;
		int yo = (this.height - this.imageHeight) / 2;
		ItemStack stack = this.menu.getSlot(0).getItem();

		// Draw the options on a new stratum, above the vanilla background.
		graphics.nextStratum();

		// Rows are 19 px apart starting 14 px down: slot 0 at yo + 14, slot 1 at yo + 33, slot 2
		// at yo + 52.
		for (int i = 0; i < 3; i++) {
			int cost = this.menu.costs[i];
			Optional<Holder.Reference<Enchantment>> enchantment = this.torriVel$enchantment(i);
			// A cost of 0 means the menu offers nothing in this slot.
			if (cost == 0 || enchantment.isEmpty()) {
				continue;
			}
			int left = xo + 60;
			int top = yo + 14 + 19 * i;
			int textLeft = left + 20;
			boolean valid = EnchantShuffler.isValidFor(enchantment.get(), stack);
			boolean affordable = this.torriVel$canAfford(i);
			// Hit test in screen pixels against the 108 x 19 row rectangle.
			boolean hovered = mouseX - left >= 0 && mouseY - top >= 0 && mouseX - left < 108 && mouseY - top < 19;

			int textColor;
			// Invalid takes precedence over unaffordable, so an item the enchantment can't take is
			// always gray, whatever the player holds.
			if (!valid) {
				// Disabled frame with a gray tint over it.
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ENCHANTMENT_SLOT_DISABLED_SPRITE, left, top, 108, 19);
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, DISABLED_LEVEL_SPRITES[i], left + 1, top + 1, 16, 16);
				// The 0x80 alpha makes the gray tint half transparent over the disabled frame.
				graphics.fill(left, top, left + 108, top + 19, 0x80404040);
				textColor = TEXT_INVALID;
			} else if (!affordable) {
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ENCHANTMENT_SLOT_DISABLED_SPRITE, left, top, 108, 19);
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, DISABLED_LEVEL_SPRITES[i], left + 1, top + 1, 16, 16);
				textColor = TEXT_UNAFFORDABLE;
			} else {
				graphics.blitSprite(
					RenderPipelines.GUI_TEXTURED,
					hovered ? ENCHANTMENT_SLOT_HIGHLIGHTED_SPRITE : ENCHANTMENT_SLOT_SPRITE,
					left, top, 108, 19
				);
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ENABLED_LEVEL_SPRITES[i], left + 1, top + 1, 16, 16);
				textColor = hovered ? TEXT_HOVERED : TEXT_NORMAL;
			}

			// levelClue can be below 1, so the shown level is clamped to at least 1.
			String name = Enchantment.getFullname(
				enchantment.get(), Math.max(1, this.menu.levelClue[i])
			).getString();
			// The name is cut to 86 px so it ends where the right-aligned level cost ends.
			graphics.text(font, font.plainSubstrByWidth(name, 86), textLeft, top + 2, textColor, false);

			// A half-scale lapis icon with the lapis cost beside it.
			graphics.pose().pushMatrix();
			graphics.pose().translate(textLeft, top + 10);
			graphics.pose().scale(0.5F, 0.5F);
			graphics.item(new ItemStack(Items.LAPIS_LAZULI), 0, 0);
			graphics.pose().popMatrix();
			graphics.text(font, String.valueOf(this.torriVel$lapisCost(i)), textLeft + 10, top + 10, LAPIS_COLOR, false);

			// The level cost, right-aligned; darker when the slot can't be taken.
			String level = String.valueOf(cost);
			int levelColor = valid && affordable ? COST_OK : COST_BAD;
			// Right-aligned so the last digit ends at textLeft + 86.
			graphics.text(font, level, textLeft + 86 - font.width(level), top + 9, levelColor);
		}
	}

	/** Suppresses vanilla's enchantment tooltip while the shuffler is active; ours is
	 * drawn instead. */
	@WrapWithCondition(
		method = "extractRenderState",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;setComponentTooltipForNextFrame(Lnet/minecraft/client/gui/Font;Ljava/util/List;II)V"
		)
	)
	private boolean torriVel$skipVanillaTooltip(
		GuiGraphicsExtractor graphics, Font font, List<Component> lines, int x, int y
	) {
		// Returning false while the shuffler is active drops vanilla's tooltip call;
		// torriVel$tooltip queues the replacement.
		return !ReshuffleHud.serverActive();
	}

	@Inject(method = "extractRenderState", at = @At("TAIL"))
	private void torriVel$tooltip(
		GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta, CallbackInfo ci
	) {
		if (!ReshuffleHud.serverActive()) {
			return;
		}
		ItemStack stack = this.menu.getSlot(0).getItem();
		LocalPlayer player = this.minecraft.player;
		if (player == null) {
			return;
		}
		boolean creative = player.hasInfiniteMaterials();
		for (int i = 0; i < 3; i++) {
			Optional<Holder.Reference<Enchantment>> enchantment = this.torriVel$enchantment(i);
			int minLevel = this.menu.costs[i];
			// isHovering adds the screen's left and top offsets, so these are the same row offsets
			// used for drawing.
			if (enchantment.isEmpty() || minLevel <= 0 || !this.isHovering(60, 14 + 19 * i, 108, 17, mouseX, mouseY)) {
				continue;
			}
			List<Component> lines = new ArrayList<>();
			lines.add(
				Component.translatable("container.enchant.clue", Enchantment.getFullname(enchantment.get(), Math.max(1, this.menu.levelClue[i])))
					.withStyle(ChatFormatting.WHITE)
			);
			// When the item is valid, creative players get only the name line.
			if (!EnchantShuffler.isValidFor(enchantment.get(), stack)) {
				// Explain why the enchantment can't be taken.
				lines.add(CommonComponents.EMPTY);
				lines.add(Component.literal("Can't be applied to ").append(stack.getHoverName()).withStyle(ChatFormatting.RED));
				lines.add(Component.literal("Only items this enchantment supports can take it.").withStyle(ChatFormatting.GRAY));
			} else if (!creative) {
				// The levels actually paid are slot + 1, separate from the minimum level in costs.
				int xpCost = i + 1;
				int lapis = this.torriVel$lapisCost(i);
				lines.add(CommonComponents.EMPTY);
				// Below the minimum level, only the requirement line is shown and the lapis and
				// level lines are left out.
				if (player.experienceLevel < minLevel) {
					lines.add(Component.translatable("container.enchant.level.requirement", minLevel).withStyle(ChatFormatting.RED));
				} else {
					Component lapisLine = lapis == 1
						? Component.translatable("container.enchant.lapis.one")
						: Component.translatable("container.enchant.lapis.many", lapis);
					// Red when the player is short of lapis.
					lines.add(lapisLine.copy().withStyle(this.menu.getGoldCount() >= lapis ? ChatFormatting.GRAY : ChatFormatting.RED));
					Component levelLine = xpCost == 1
						? Component.translatable("container.enchant.level.one")
						: Component.translatable("container.enchant.level.many", xpCost);
					lines.add(levelLine.copy().withStyle(ChatFormatting.GRAY));
				}
				// Added for every valid slot shown to a non-creative player, whether or not they
				// can afford it.
				lines.add(Component.literal("30% chance to chain another enchantment").withStyle(ChatFormatting.DARK_PURPLE));
			}
			graphics.setComponentTooltipForNextFrame(font, lines, mouseX, mouseY);
			// At most one tooltip per frame: the first hovered slot wins.
			return;
		}
	}
}
