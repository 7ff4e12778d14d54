package torrivel.recipe;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Recipe-book displays of the mapped results. */
public final class RecipeShuffler {
	private RecipeShuffler() {}

	public static void refresh(MinecraftServer server, boolean resend) {
	}

	public static void scanInventory(ServerPlayer player) {
	}

	public static void forget(ServerPlayer player) {
	}
}
