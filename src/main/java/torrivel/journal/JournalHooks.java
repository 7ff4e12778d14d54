package torrivel.journal;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Records loot discoveries in the journal. */
public final class JournalHooks {
	private JournalHooks() {}

	/** Records each changed slot, once per category and original item in a cycle. */
	public static void loot(ServerPlayer player, String category, List<ItemStack> originals, List<ItemStack> results) {
		for (int i = 0; i < originals.size(); i++) {
			String original = originals.get(i).getItem().getDescriptionId();
			String result = results.get(i).getItem().getDescriptionId();
			String mapping = category + "\t" + original + "\t";
			if (!original.equals(result) && Journal.rows.stream().noneMatch(row -> row.startsWith(mapping))) {
				Journal.rows.add(mapping + result + "\t" + player.getScoreboardName());
			}
		}
	}
}
