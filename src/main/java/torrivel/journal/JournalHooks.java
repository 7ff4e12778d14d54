package torrivel.journal;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Records loot discoveries in the journal. */
public final class JournalHooks {
    private JournalHooks() {}

    public static void loot(ServerPlayer player, String category, List<ItemStack> originals, List<ItemStack> results) {
    }
}
