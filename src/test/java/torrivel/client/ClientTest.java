package torrivel.client;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import torrivel.core.ShuffleState;
import torrivel.item.ExtraSpawnEggs;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
	@TempDir
	Path world;
	private final Minecraft minecraft = Minecraft.getInstance();
	@AfterEach
	void stopServer() { stop(); }
	/**
	 * Ticks the client first so that the last frame shows the current state. Then returns the
	 * first drawn text whose whole value matches the regex, or null if no text matches.
	 */
	private Drawn text(String pattern) {
		minecraft.tick();
		return minecraft.lastFrame.drawn.stream()
				.filter(drawn -> drawn.kind().equals("text") && drawn.value().matches(pattern)).findFirst().orElse(null);
	}
	/**
	 * The remaining time is given in nanoseconds, so 300_050 ms becomes 300_050_000_000. The 80 ms
	 * sleep lets real time pass before the next frame: 300_050 minus 80 leaves about 299_970 ms,
	 * which the test expects to show as 04:59.xxx.
	 */
	private void syncTimer(long millis) throws InterruptedException {
		ShuffleState.setRemaining(server, millis * 1_000_000);
		Thread.sleep(80);
	}
	@Test
	void hudTimerCountsDownWarnsTurnsRedAndShowsTheBanner() throws InterruptedException {
		start(world);
		Drawn timer = text("\\d\\d:\\d\\d\\.\\d{3}");
		// In integer arithmetic the default spot is x = 427 / 2 - 91 = 122, and the timer is drawn
		// in opaque white.
		assertEquals(List.of(427 / 2 - 91, 0xFFFFFFFF), List.of(timer.x(), timer.color()));
		// Each cycle moves the timer to the next position. The first cycle puts it in the top-left
		// corner at (3, 3). The second puts it flush right, with its right edge 3 px inside x =
		// 427.
		HudConfig.cyclePosition();
		assertEquals(List.of(3, 3), List.of(text("\\d\\d:\\d\\d\\.\\d{3}").x(), text("\\d\\d:\\d\\d\\.\\d{3}").y()));
		HudConfig.cyclePosition();
		timer = text("\\d\\d:\\d\\d\\.\\d{3}");
		assertEquals(427 - 3, timer.x() + timer.width());
		HudConfig.cyclePosition();
		syncTimer(300_050);
		assertNotNull(text("Reshuffle in 5 minutes!"));
		assertEquals(0xFFFFAA00, text("04:59\\.\\d{3}").color());
		assertEquals("minecraft:block.note_block.bell", minecraft.getSoundManager().played.getLast().sound().location().toString());
		syncTimer(10_050);
		assertEquals(0xFFFF5555, text("00:\\d\\d\\.\\d{3}").color());
		assertNotNull(text("Reshuffle in 10 seconds!"));
		// The timer is set just above five seconds and then just below, before the test looks for
		// the countdown text.
		syncTimer(5_050);
		syncTimer(4_900);
		assertNotNull(text("Reshuffle in 5\\.\\.\\."));
		ShuffleState.reshuffle(server);
		assertNotNull(text("WORLD RESHUFFLED!"));
		// Disconnecting clears the server-active flag, and after that no timer text is drawn.
		minecraft.disconnect();
		assertFalse(ReshuffleHud.serverActive());
		assertNull(text("\\d\\d:\\d\\d\\.\\d{3}"));
	}
	@Test
	void keysToggleAndMoveTheTimerAndSaveTheSettings() throws IOException {
		start(world);
		Path file = FabricLoader.getInstance().getConfigDir().resolve("global-shuffler-client.properties");
		KeyMappingHelper.byName("key.global-shuffler.toggle_timer").click();
		minecraft.tick();
		assertTrue(HudConfig.hidden());
		assertEquals("Reshuffle timer hidden", minecraft.gui.overlayMessages.getLast().getString());
		// Moving the timer also shows it again, so hidden is false after the move.
		KeyMappingHelper.byName("key.global-shuffler.move_timer").click();
		minecraft.tick();
		assertEquals(List.of(false, HudConfig.Position.TOP_LEFT), List.of(HudConfig.hidden(), HudConfig.position()));
		assertTrue(Files.readString(file).contains("timerPosition=TOP_LEFT"));
		// A lowercase position name still loads: above_hearts is read as ABOVE_HEARTS.
		Files.writeString(file, "timerHidden=false\ntimerPosition=above_hearts\n");
		HudConfig.load();
		assertEquals(HudConfig.Position.ABOVE_HEARTS, HudConfig.position());
	}
	@Test
	void durabilityTooltipIsColouredByWhatIsLeft() {
		start(world);
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		for (int damage : new int[] {100, 150, 210}) {
			sword.setDamageValue(damage);
			Component line = ItemTooltipCallback.tooltipLines(sword).get(1);
			assertEquals("Durability: " + (250 - damage) + " / 250", line.getString());
			ChatFormatting colour = damage == 100 ? ChatFormatting.GREEN : damage == 150 ? ChatFormatting.YELLOW : ChatFormatting.RED;
			assertEquals(colour.getColor(), line.getStyle().color());
		}
	}
	@Test
	void creativeTabsGetTheModsEntries() {
		start(world);
		List<Item> eggs = CreativeModeTabs.buildContents(CreativeModeTabs.SPAWN_EGGS).stream().map(ItemStack::getItem).toList();
		assertEquals(ExtraSpawnEggs.GIANT, eggs.get(eggs.indexOf(Items.GHAST_SPAWN_EGG) + 1));
		assertEquals(ExtraSpawnEggs.ILLUSIONER, eggs.get(eggs.indexOf(Items.HUSK_SPAWN_EGG) + 1));
		List<ItemStack> blocks = CreativeModeTabs.buildContents(CreativeModeTabs.FUNCTIONAL_BLOCKS);
		int after = blocks.stream().map(ItemStack::getItem).toList().indexOf(Items.TRAPPED_CHEST) + 1;
		assertEquals("Desert Pyramid Chest", blocks.get(after).getHoverName().getString());
	}
}
