/*
 * Checks that shuffled recipe results show up in what a furnace and a crafting table produce, in
 * the player's recipe book, and in how the client recipe book page orders repair recipes. The
 * check runs at first start, after /torrivel reshuffle and after the player rejoins, each time
 * against the Randomizers mapping. Once the server stops, the test expects stone, stick, bow and
 * iron sword.
 */
package torrivel.recipe;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static torrivel.TestHost.*;
import static torrivel.core.Randomizers.*;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.recipebook.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RecipeShufflerTest {
	@TempDir
	Path world;
	List<RecipeHolder<?>> r;
	@AfterEach
	void stopServer() {
		stop();
		// Clears the LocalPlayer that the test installs, so no client player is left for the next
		// test.
		Minecraft.getInstance().player = null;
	}
	/**
	 * Smelts cobblestone with the first three recipes. Then puts two copies of one item in the
	 * grid: recipe 3 with oak logs, and recipe 4 with bows and then iron swords. Each result is
	 * collected in that order.
	 */
	List<Item> made() {
		List<Item> made = new ArrayList<>();
		var furnace = new AbstractFurnaceBlockEntity();
		furnace.input = new ItemStack(COBBLESTONE, 3);
		for (int i = 0; i < 3; i++) {
			furnace.burn(r.get(i));
			made.add(furnace.result.getItem());
		}
		var table = new CraftingMenu();
		for (Item item : List.of(OAK_LOG, BOW, IRON_SWORD)) {
			table.slotChangedCraftingGrid(r.get(item == OAK_LOG ? 3 : 4), List.of(new ItemStack(item), new ItemStack(item)));
			made.add(table.result.getItem());
		}
		return made;
	}
	/**
	 * Expected results in the same six-slot order as made(). The smelting results are looked up
	 * under their furnace type; recipe 4 is looked up by the grid item.
	 */
	List<Item> mapped() {
		return List.of(smeltItem("furnace", r.get(0).id()), smeltItem("smoker", r.get(1).id()), smeltItem("blast_furnace", r.get(2).id()),
				craftItem(r.get(3).id()), craftItem(r.get(4).id(), BOW), craftItem(r.get(4).id(), IRON_SWORD));
	}
	@Test
	void resultsAndRecipeBookFollowTheShuffle() {
		r = start(world).getRecipeManager().getRecipes();
		modded.getInventory().add(new ItemStack(BOW));
		modded.getInventory().add(new ItemStack(IRON_SWORD));
		for (int step = 0; step < 3; step++) {
			if (step == 1) {
				run(modded, "/torrivel reshuffle");
			} else if (step == 2) {
				server.getPlayerList().remove(modded);
				server.getPlayerList().placeNewPlayer(modded);
			}
			for (int i = 0; i < 20; i++) { server.tickServer(); }
			assertEquals(mapped(), made());
			assertEquals(mapped(), modded.connection.recipeBook.stream()
					.map(entry -> ((SlotDisplay.ItemSlotDisplay) entry.display().result()).item().value()).toList());
		}
		var client = Minecraft.getInstance().player = new LocalPlayer(null, "Dev");
		var repairs = modded.connection.recipeBook.subList(4, 6).stream().map(entry -> new RecipeCollection(List.of(entry))).toList();
		var page = new RecipeBookPage();
		// With one iron sword in the client inventory the two collections keep their order; with
		// two swords the page lists them reversed.
		for (int copies = 1; copies < 3; copies++) {
			client.getInventory().add(new ItemStack(IRON_SWORD));
			page.updateCollections(repairs, false);
			assertEquals(copies == 1 ? repairs : repairs.reversed(), page.collections());
		}
		stop();
		assertEquals(List.of(STONE, STONE, STONE, STICK, BOW, IRON_SWORD), made());
	}
}
