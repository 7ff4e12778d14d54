package torrivel.journal;

import torrivel.TorriVel;
import torrivel.core.FallbackTimerBar;
import torrivel.net.JournalSyncPayload;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

/** The current cycle's record of discovered loot mappings. */
public final class Journal {
	/** This cycle's rows: category, original and result item name keys and finder, split by tabs. */
	static final List<String> rows = new ArrayList<>();
	/** Rows the clients have; the rest go with the next flush. */
	private static int sent;

	private Journal() {}

	private static Path file(MinecraftServer server) {
		return server.getWorldPath(LevelResource.ROOT).resolve("global_shuffler_journal.txt");
	}

	/** Best-effort: a bad file is logged and ignored. */
	public static void load(MinecraftServer server) {
		clear();
		try {
			if (Files.exists(file(server))) {
				rows.addAll(Files.readAllLines(file(server)));
				if (rows.stream().anyMatch(row -> row.split("\t").length != 4)) {
					throw new IOException("Bad journal file");
				}
			}
		} catch (IOException e) {
			TorriVel.LOGGER.warn("Could not read the journal", e);
			rows.clear();
		}
		sent = rows.size();
	}

	public static void save(MinecraftServer server) {
		try {
			Files.write(file(server), rows);
		} catch (IOException e) {
			TorriVel.LOGGER.warn("Could not save the journal", e);
		}
	}

	public static void clear() {
		rows.clear();
		sent = 0;
	}

	public static void flush(MinecraftServer server) {
		if (sent < rows.size()) {
			JournalSyncPayload payload = new JournalSyncPayload(false, List.copyOf(rows.subList(sent, rows.size())));
			server.getPlayerList().getPlayers().forEach(player -> send(player, payload));
			sent = rows.size();
		}
	}

	/** Rows not flushed yet come with the next flush. */
	public static void sendFull(ServerPlayer player) {
		send(player, new JournalSyncPayload(true, List.copyOf(rows.subList(0, sent))));
	}

	public static void onReshuffle(MinecraftServer server) {
		clear();
		server.getPlayerList().getPlayers().forEach(Journal::sendFull);
	}

	private static void send(ServerPlayer player, JournalSyncPayload payload) {
		if (FallbackTimerBar.hasClientMod(player)) {
			ServerPlayNetworking.send(player, payload);
		}
	}
}
