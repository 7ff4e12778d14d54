package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import torrivel.core.ShuffleState;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	@Test
	void intervalSetsTheCycleAndSavesIt() throws IOException {
		start(world);
		run(modded, "/torrivel interval 20");
		assertEquals("Each cycle now lasts 00:20.000, next reshuffle in 00:20.000", lastChat(modded));
		assertEquals("20000000000", state(world).getProperty("cycleNanos"));
	}
	@Test
	void torrivelSubcommandsAnswerAndCheckTheirArguments() {
		start(world);
		run(modded, "/torrivel interval");
		assertEquals("Each cycle lasts 1:00:00.000", lastChat(modded));
		run(modded, "/torrivel timer 12");
		assertEquals("Next reshuffle in 00:12.000", lastChat(modded));
		run(modded, "/torrivel status");
		assertEquals("Cycle 0, next reshuffle in 00:12.000 (cycles last 1:00:00.000)", lastChat(modded));
		run(modded, "/torrivel reshuffle");
		assertEquals("World reshuffled (cycle 1)", lastChat(modded));
		assertEquals(3_600_000, ShuffleState.remainingMillis(), 1000);
		run(modded, "/torrivel interval 5");
		assertTrue(lastChat(modded).startsWith("Double must not be less than 10.0, found 5.0"));
		run(modded, "/torrivel timer 90000");
		assertTrue(lastChat(modded).startsWith("Double must not be more than 86400.0, found 90000.0"));
		run(vanilla, "/torrivel status");
		assertTrue(lastChat(vanilla).startsWith("Unknown or incomplete command"));
	}
	@Test
	void structureChestsAreRefusedWithoutRoomThenPlacedAndRandomChestReshuffles() {
		start(world);
		BlockPos base = modded.blockPosition().relative(modded.getDirection(), 2);
		modded.level().setBlockAndUpdate(base, Blocks.STONE.defaultBlockState());
		run(modded, "/structurechests");
		assertEquals("Not enough room in front of you for the chests", lastChat(modded));
		modded.level().setBlockAndUpdate(base, Blocks.AIR.defaultBlockState());
		run(modded, "/structurechests");
		assertTrue(lastChat(modded).matches("Placed all \\d+ structure loot chests in front of you"));
		ChestBlockEntity chest = (ChestBlockEntity) modded.level().getBlockEntity(base);
		assertEquals("Desert Pyramid Chest", chest.getItem(0).getHoverName().getString());
		assertNotNull(chest.getItem(0).get(DataComponents.CONTAINER_LOOT));
		run(modded, "/randomchest");
		assertTrue(modded.getInventory().getItem(0).is(Items.CHEST));
		assertTrue(lastChat(modded).endsWith("and reshuffled the world (cycle 1)"));
	}
}
