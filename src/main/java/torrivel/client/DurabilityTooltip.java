/*
 * Rewrites the durability line of damageable item tooltips on the client, only while ReshuffleHud
 * reports an active server shuffle. Any existing durability lines are removed first, and one
 * colored line is inserted.
 */
package torrivel.client;

import torrivel.core.DurabilityLore;

import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Replaces the durability line of damageable items with a color-coded one.
 * Only active while the server runs a shuffle.
 */
public final class DurabilityTooltip {
    private DurabilityTooltip() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register(DurabilityTooltip::addLine);
    }

    private static void addLine(ItemStack stack, Item.TooltipContext context, TooltipFlag flag, List<Component> lines) {
        if (!ReshuffleHud.serverActive() || !stack.isDamageableItem() || lines.isEmpty()) {
            return;
        }
        // Existing durability lines are stripped before the new one is added, so the tooltip never
        // shows two.
        lines.removeIf(DurabilityLore::isDurabilityLine);
        int max = stack.getMaxDamage();
        int remaining = max - stack.getDamageValue();
        float fraction = (float) remaining / max;
        // Green above 50% remaining, yellow above 20%, red otherwise; for example max 250 with 50
        // left gives exactly 0.2, which is red, while 51 left gives 0.204, which is yellow.
        ChatFormatting color = fraction > 0.5F ? ChatFormatting.GREEN
                : fraction > 0.2F ? ChatFormatting.YELLOW : ChatFormatting.RED;
        // Index 1 places the line directly after the tooltip's first line.
        lines.add(1, Component.translatable(DurabilityLore.KEY, remaining, max).withStyle(color));
    }
}
