package torrivel.core;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import torrivel.client.ReshuffleHud;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ShuffleTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	private static List<Item> drops() {
		return IntStream.range(0, 40).mapToObj(i -> Randomizers.mappedItem("block_drop", "minecraft:block" + i)).toList();
	}
	@Test
	void restartKeepsSaltCycleTimeAndMappingsWhileReshuffleChangesThem() throws IOException {
		start(world);
		String salt = state(world).getProperty("worldSalt");
		run(modded, "/torrivel timer 100");
		server.saveEverything();
		assertEquals("100000000000", state(world).getProperty("remainingNanos"));
		List<Item> before = drops();
		stop();
		start(world);
		assertEquals(salt, state(world).getProperty("worldSalt"));
		assertEquals(100_000, ShuffleState.remainingMillis());
		assertEquals(before, drops());
		run(modded, "/torrivel reshuffle");
		assertNotEquals(before, drops());
	}
	@Test
	void aBadStateFileStartsAFreshCycle() throws IOException {
		Files.writeString(world.resolve("global_shuffler.properties"), "cycle=oops\n");
		start(world);
		assertEquals(0, ShuffleState.cycle());
		assertEquals(ShuffleState.DEFAULT_CYCLE_NANOS / 1_000_000, ShuffleState.remainingMillis());
		assertNotNull(state(world).getProperty("worldSalt"));
	}
	@Test
	void countdownReshufflesWhenItRunsOutAndChargesNothingWhilePaused() throws InterruptedException {
		start(world);
		run(modded, "/torrivel timer 1");
		tick(1);
		server.setPaused(true);
		Thread.sleep(1100);
		tick(1);
		server.setPaused(false);
		tick(1);
		assertEquals(0, ShuffleState.cycle());
		Thread.sleep(1100);
		tick(1);
		assertEquals(1, ShuffleState.cycle());
	}
	@Test
	void warningsAndBossBarReachOnlyPlayersWithoutTheMod() throws InterruptedException {
		start(world);
		for (String seconds : List.of("10.1", "1.1", "0.05")) {
			run(modded, "/torrivel timer " + seconds);
			tick(1);
			Thread.sleep(150);
			tick(1);
		}
		tick(2);
		assertEquals(List.of("Reshuffle in 10 seconds!", "Reshuffle in 1..."), overlays(vanilla));
		assertEquals(2, vanilla.connection.sent.stream().filter(ClientboundSoundPacket.class::isInstance).count());
		List<String> bar = vanilla.connection.sent.stream().filter(ClientboundBossEventPacket.class::isInstance)
				.map(packet -> ((ClientboundBossEventPacket) packet).name().getString()).toList();
		assertTrue(bar.stream().anyMatch(name -> name.matches("Reshuffle in 00:0\\d\\.\\d{3}")));
		assertEquals("WORLD RESHUFFLED!", bar.getLast());
		assertTrue(overlays(modded).isEmpty());
		assertTrue(modded.connection.sent.stream().noneMatch(packet -> packet instanceof ClientboundBossEventPacket
				|| packet instanceof ClientboundSoundPacket));
	}
	@Test
	void timerReachesModdedClientsOnJoinEveryTenTicksAndOnReshuffle() {
		start(world);
		assertTrue(ReshuffleHud.serverActive());
		ReshuffleHud.reset();
		tick(10);
		assertTrue(ReshuffleHud.serverActive());
		ReshuffleHud.reset();
		ShuffleState.reshuffle(server);
		assertTrue(ReshuffleHud.serverActive());
		ReshuffleHud.reset();
		join("Late", true, 0);
		assertTrue(ReshuffleHud.serverActive());
	}
	@Test
	void poolsFollowTheirRules() {
		start(world);
		assertFalse(Pools.items.contains(Items.AIR));
		assertFalse(Pools.heads.isEmpty());
		assertTrue(Pools.heads.stream().allMatch(head -> head.toString().matches(".*_(head|skull)")));
		assertTrue(Pools.mobs.stream().noneMatch(type -> type.getCategory() == MobCategory.MISC));
		assertTrue(Pools.foods.stream().allMatch(food -> food.food() == new ItemStack(food.item()).get(net.minecraft.core.component.DataComponents.FOOD)));
		assertEquals(Pools.foods.size(), Pools.items.stream()
				.filter(item -> new ItemStack(item).get(net.minecraft.core.component.DataComponents.FOOD) != null).count());
	}
	@Test
	void rollsIncludeBothEnds() {
		var random = Rng.seeded(7);
		assertEquals(List.of(1, 2), IntStream.range(0, 200).map(i -> Rng.roll(random, 1, 2)).distinct().sorted().boxed().toList());
	}
}
