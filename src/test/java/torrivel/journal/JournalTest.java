/*
 * Runs the loot journal end to end: loot recorded through JournalHooks, the /journal chat listing,
 * the unread count drawn on the HUD, and opening the screen by key and from the pause menu. It
 * also checks that entries survive a server restart and are cleared on disconnect and reshuffle.
 */
package torrivel.journal;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import torrivel.client.journal.*;

class JournalTest {
	@TempDir
	Path world;
	Minecraft client = Minecraft.getInstance();
	@AfterEach
	void stopServer() { stop(); }
	/**
	 * Records one loot event for the vanilla player that turns an iron ingot into the given item.
	 * Then ticks the server and the client so that the entry reaches the client journal.
	 */
	void loot(String category, Item result) {
		JournalHooks.loot(vanilla, category, List.of(new ItemStack(Items.IRON_INGOT)), List.of(new ItemStack(result)));
		server.tickServer();
		client.tick();
	}
	@Test
	void lootIsJournaledShownSavedAndCleared() {
		start(world);
		loot("chest", Items.IRON_INGOT);
		loot("chest", Items.DIAMOND);
		loot("chest", Items.EMERALD);
		loot("vault", Items.EMERALD);
		run(vanilla, "/journal");
		assertEquals(List.of("Chest: Iron Ingot → Diamond (Guest)", "Vault: Iron Ingot → Emerald (Guest)"), chat(vanilla));
		assertTrue(client.lastFrame.drawn.toString().contains("text \"2\""));
		JournalKeys.OPEN.click();
		client.tick();
		assertTrue(client.lastFrame.drawn.toString().contains("Chest: Iron Ingot"));
		client.gui.setScreen(new PauseScreen());
		client.gui.screen().renderables.getLast().onPress();
		assertInstanceOf(JournalScreen.class, client.gui.screen());
		// Opening the journal screen marks every entry read. After the restart the unread count is
		// 2 again, matching the two listed entries.
		assertEquals(0, ClientJournal.unreadCount());
		stop();
		start(world);
		assertEquals(2, ClientJournal.unreadCount());
		client.disconnect();
		assertEquals(0, ClientJournal.unreadCount());
		run(modded, "/torrivel reshuffle");
		run(modded, "/journal");
		assertEquals("Nothing has been discovered this cycle", lastChat(modded));
	}
}
