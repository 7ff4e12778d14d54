/*
 * Rebuilds a stack's lore so that a grey, non-italic durability line comes first and is followed
 * by the stack's other lore lines. Any older line with the same translation key is dropped, so
 * repeated calls keep a single current line. update changes nothing unless the shuffle is active
 * and the stack is non-empty and damageable.
 */
package torrivel.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

/**
 * Shows item durability as the first lore line, replacing any durability line the
 * stack already carries.
 */
public final class DurabilityLore {
    public static final String KEY = "item.durability";

    private DurabilityLore() {}

    public static boolean isDurabilityLine(Component line) {
        return line.getContents() instanceof TranslatableContents contents
                && contents.getKey().equals(KEY);
    }

    public static void update(ItemStack stack) {
        if (!ShuffleState.active() || stack.isEmpty() || !stack.isDamageableItem()) {
            return;
        }
        int max = stack.getMaxDamage();
        // The arguments are remaining and maximum durability: max 250 with damage 40 gives 210 and
        // 250.
        Component line = Component.translatable(KEY, max - stack.getDamageValue(), max)
                .withStyle(style -> style.withColor(ChatFormatting.GRAY).withItalic(false));
        List<Component> lines = new ArrayList<>();
        lines.add(line);
        for (Component existing : stack.getOrDefault(DataComponents.LORE, ItemLore.EMPTY).lines()) {
            // Matching by key alone removes stale durability lines whatever numbers they carry.
            if (!isDurabilityLine(existing)) {
                lines.add(existing);
            }
        }
        stack.set(DataComponents.LORE, new ItemLore(lines));
    }
}
