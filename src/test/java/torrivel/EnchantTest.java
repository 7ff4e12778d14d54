/*
 * Tests the enchanting changes through TestHost. Loot enchanting must always enchant a book but
 * not a sword, and enchantRepeating must add enchantments. The table screen must draw the lapis
 * cost, level cost and name of every offer, gray out offers the item cannot take and give a
 * reason. A click on such an offer is refused, while a valid one is charged.
 */
package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;
import static torrivel.enchant.EnchantShuffler.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import torrivel.enchant.LapisCostHolder;

class EnchantTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	@Test
	void booksAlwaysOtherLootWhenAskedRepeatChances() {
		start(world);
		assertTrue(isEnchanted(enchantLoot(new ItemStack(Items.ENCHANTED_BOOK), false)));
		ItemStack sword = enchantLoot(new ItemStack(Items.IRON_SWORD), false);
		assertFalse(isEnchanted(sword));
		enchantRepeating(sword, 1, 0, new Random());
		assertEquals(1, sword.get(DataComponents.ENCHANTMENTS).levels().size());
		// The sword takes three of the stand-in's enchantments.
		enchantRepeating(sword, 1, 1, new Random());
		assertEquals(3, sword.get(DataComponents.ENCHANTMENTS).levels().size());
	}
	@Test
	void tableOffersAnyEnchantmentGrayedWithReasonAndTakesCosts() throws Exception {
		// A fixed salt makes the three offers repeatable, so the valid and invalid split checked
		// below holds every run.
		Files.writeString(world.resolve("global_shuffler.properties"), "worldSalt=1");
		start(world);
		Minecraft mc = Minecraft.getInstance();
		mc.player.experienceLevel = modded.experienceLevel = 30;
		EnchantmentMenu menu = new EnchantmentMenu(1, modded.getInventory());
		menu.getSlot(1).set(new ItemStack(Items.LAPIS_LAZULI, 9));
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		menu.getSlot(0).set(sword);
		mc.gui.setScreen(new EnchantmentScreen(menu, null, modded.getName()));
		mc.mouseX = 190;
		mc.mouseY = 93;
		mc.tick();
		// The tick renders a frame, and each drawn element becomes its value followed by its
		// color, so text and color are matched together.
		var drawn = mc.lastFrame.drawn.stream().map(d -> d.value() + d.color()).toList();
		int[] lapis = ((LapisCostHolder) menu).torriVel$lapisCosts();
		for (int i = 0; i < 3; i++) {
			var offer = registry().get(menu.enchantClue[i]).orElseThrow();
			// With this salt the sword takes the first two offers only; the mouse is on the third.
			boolean valid = isValidFor(offer, sword);
			assertEquals(i < 2, valid);
			// Each offer needs its lapis cost, its level cost and its name, each joined to the
			// color it is drawn in; the level and name colors depend on whether the sword can take
			// the offer.
			assertTrue(drawn.containsAll(List.of("" + lapis[i] + 0xFF345EC3, "" + menu.costs[i] + (valid ? 0xFF80FF20 : 0xFF407F10),
					Enchantment.getFullname(offer, menu.levelClue[i]).getString() + (valid ? 0xFF685E4A : 0xFF707070))));
		}
		assertTrue(drawn.toString().contains("Can't be applied to Iron Sword"));
		// Button 2 is the inapplicable third offer and is refused. Button 1 succeeds, leaving 9
		// minus lapis[1] lapis and taking the level from 30 to 28.
		assertFalse(menu.clickMenuButton(modded, 2));
		assertTrue(menu.clickMenuButton(modded, 1));
		assertTrue(isEnchanted(sword));
		assertEquals(List.of(9 - lapis[1], 28), List.of(menu.getGoldCount(), modded.experienceLevel));
	}
}
