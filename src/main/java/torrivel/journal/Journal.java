package torrivel.journal;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The current cycle's record of discovered loot mappings. */
public final class Journal {
    private Journal() {}

    public static void load(MinecraftServer server) {
    }

    public static void save(MinecraftServer server) {
    }

    public static void clear() {
    }

    public static void flush(MinecraftServer server) {
    }

    public static void sendFull(ServerPlayer player) {
    }

    public static void onReshuffle(MinecraftServer server) {
    }
}
