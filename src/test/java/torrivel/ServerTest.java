/*
 * Tests the server side through TestHost. It covers commands and their replies, saved shuffle
 * state, and the countdown that reshuffles the world. It checks that warnings reach only players
 * without the client mod, and covers spawn-gear drops, charged creeper heads, grindstone
 * experience and the item pools. Helpers read mapped block drops, item entities near the origin
 * and packets recorded as sent to a player.
 */
package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import torrivel.client.ReshuffleHud;
import torrivel.core.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;

import net.fabricmc.loader.launch.Agent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	/**
	 * Forty mapped block drops for keys b0 to b39 act as a fingerprint of the mapping; equal lists
	 * mean the mapping did not change.
	 */
	private static List<Item> drops() { return IntStream.range(0, 40).mapToObj(i -> Randomizers.mappedItem("block_drop", "b" + i)).toList(); }
	private static List<Item> dropped() {
		return server.overworld().getEntities(null, new AABB(-9, -9, -9, 9, 9, 9), ItemEntity.class::isInstance).stream()
				.map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
	}
	private static <T> List<T> sent(ServerPlayer player, Class<T> type) { return player.connection.sent.stream().filter(type::isInstance).map(type::cast).toList(); }
	@Test
	void intervalSetsTheCycleAndSavesIt() throws IOException {
		start(world);
		run(modded, "/torrivel interval 20");
		assertEquals("Each cycle now lasts 00:20.000, next reshuffle in 00:20.000", lastChat(modded));
		// Twenty seconds is saved in nanoseconds: 20 × 1,000,000,000 = 20000000000.
		assertEquals("20000000000", state(world).getProperty("cycleNanos"));
	}
	@Test
	void loadingRegistersTheEggsAndAppliesEveryMixin() {
		start(world);
		assertEquals(EntityTypes.GIANT, ((SpawnEggItem) BuiltInRegistries.ITEM.getValue(TorriVel.id("giant_spawn_egg"))).getSpawnType());
		assertEquals(EntityTypes.ILLUSIONER, ((SpawnEggItem) BuiltInRegistries.ITEM.getValue(TorriVel.id("illusioner_spawn_egg"))).getSpawnType());
		MixinEnvironment.getCurrentEnvironment().audit();
		// The audit makes every mixin target load, and FAILED must then be empty.
		assertEquals(Map.of(), Agent.FAILED);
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
		// After the restart the salt, the saved 100 seconds (100,000 ms) and the drop mapping must
		// all come back.
		assertEquals(List.of(salt, 100_000L, before), List.of(state(world).getProperty("worldSalt"), ShuffleState.remainingMillis(), drops()));
		run(modded, "/torrivel reshuffle");
		assertNotEquals(before, drops());
		stop();
		// An unreadable cycle value must fall back to cycle 0 and the default 3,600,000 ms hour.
		Files.writeString(world.resolve("global_shuffler.properties"), "cycle=oops\n");
		start(world);
		assertEquals(List.of(0L, 3_600_000L), List.of(ShuffleState.cycle(), ShuffleState.remainingMillis()));
	}
	@Test
	void countdownReshufflesWhenItRunsOutAndChargesNothingWhilePaused() throws InterruptedException {
		start(world);
		run(modded, "/torrivel timer 1");
		tick(1);
		// One second is on the timer. The 1.1 s spent paused must not count, so the cycle stays 0.
		// The next 1.1 s unpaused runs the timer out, and the following tick reshuffles to cycle
		// 1.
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
		// 10.1 s and 1.1 s each cross one warning after 150 ms; 0.05 s runs out and reshuffles,
		// which ends the boss bar with "WORLD RESHUFFLED!".
		for (String seconds : List.of("10.1", "1.1", "0.05")) {
			run(modded, "/torrivel timer " + seconds);
			tick(1);
			Thread.sleep(150);
			tick(2);
		}
		assertEquals(List.of("Reshuffle in 10 seconds!", "Reshuffle in 1..."), overlays(vanilla));
		assertEquals(2, sent(vanilla, ClientboundSoundPacket.class).size());
		List<String> bar = sent(vanilla, ClientboundBossEventPacket.class).stream().map(packet -> packet.name().getString()).toList();
		assertTrue(bar.stream().anyMatch(name -> name.matches("Reshuffle in 00:0\\d\\.\\d{3}")));
		assertEquals("WORLD RESHUFFLED!", bar.getLast());
		assertEquals(List.of(), overlays(modded));
		assertEquals(List.of(), sent(modded, ClientboundBossEventPacket.class));
	}
	@Test
	void timerReachesModdedClientsOnJoinEveryTenTicksAndOnReshuffle() {
		start(world);
		// serverActive shows that a timer payload arrived, and reset clears it. Each step must
		// send a new payload: on join, after 10 ticks, on reshuffle and for a late modded joiner.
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
	void torrivelSubcommandsAnswerAndCheckTheirArguments() {
		start(world);
		// interval and timer 12 answer, status reports, and reshuffle moves to cycle 1. interval 5
		// and timer 90000 then fail the 10 to 86400 second bounds.
		for (String command : List.of("interval", "timer 12", "status", "reshuffle", "interval 5", "timer 90000")) { run(modded, "/torrivel " + command); }
		run(vanilla, "/torrivel status");
		assertEquals(List.of("Each cycle lasts 1:00:00.000", "Next reshuffle in 00:12.000",
				"Cycle 0, next reshuffle in 00:12.000 (cycles last 1:00:00.000)", "World reshuffled (cycle 1)"), chat(modded).subList(0, 4));
		assertTrue(chat(modded).get(4).startsWith("Double must not be less than 10.0, found 5.0"));
		assertTrue(chat(modded).get(5).startsWith("Double must not be more than 86400.0, found 90000.0"));
		assertTrue(lastChat(vanilla).startsWith("Unknown or incomplete command"));
	}
	@Test
	void structureChestsNeedRoomAndRandomChestReshuffles() {
		start(world);
		// base is two blocks ahead of the player; stone there must stop /structurechests until it
		// is cleared.
		BlockPos base = modded.blockPosition().relative(modded.getDirection(), 2);
		modded.level().setBlockAndUpdate(base, Blocks.STONE.defaultBlockState());
		run(modded, "/structurechests");
		assertEquals("Not enough room in front of you for the chests", lastChat(modded));
		modded.level().setBlockAndUpdate(base, Blocks.AIR.defaultBlockState());
		run(modded, "/structurechests");
		ItemStack first = ((ChestBlockEntity) modded.level().getBlockEntity(base)).getItem(0);
		assertEquals(List.of("Desert Pyramid Chest", true), List.of(first.getHoverName().getString(), first.has(DataComponents.CONTAINER_LOOT)));
		run(modded, "/randomchest");
		// /randomchest puts a chest in slot 0 and also reshuffles, which its reply reports as
		// cycle 1.
		assertTrue(modded.getInventory().getItem(0).is(Items.CHEST) && lastChat(modded).endsWith("and reshuffled the world (cycle 1)"));
	}
	@Test
	void spawnGearDropsAtTenPercentWithRandomDurability() {
		start(world);
		for (int i = 0; i < 300; i++) {
			Zombie zombie = EntityTypes.ZOMBIE.create(server.overworld());
			zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
			zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
			// All 300 helmets must drop, but the swords only at about one in ten: between 10 and
			// 60 of 300. More than one dropped item must also have damage under 125.
			zombie.dropChances.set(EquipmentSlot.MAINHAND, 1.0f);
			zombie.dropChances.set(EquipmentSlot.HEAD, 2.0f);
			server.overworld().addFreshEntity(zombie);
			zombie.die(new DamageSource(null));
		}
		assertEquals(300, Collections.frequency(dropped(), Items.IRON_HELMET));
		assertTrue(Collections.frequency(dropped(), Items.IRON_SWORD) > 10 && Collections.frequency(dropped(), Items.IRON_SWORD) < 60);
		assertTrue(server.overworld().getEntities(null, new AABB(-9, -9, -9, 9, 9, 9), e -> e instanceof ItemEntity item && item.getItem().getDamageValue() < 125).size() > 1);
	}
	@Test
	void chargedCreeperKillDropsOneRandomHeadAndGrindstoneGivesXp() {
		start(world);
		Creeper creeper = EntityTypes.CREEPER.create(server.overworld());
		creeper.setPowered(true);
		// Two zombies killed by one charged creeper must yield exactly one head from Pools.heads.
		for (int i = 0; i < 2; i++) { EntityTypes.ZOMBIE.create(server.overworld()).die(new DamageSource(creeper)); }
		assertEquals(1, dropped().stream().filter(Pools.heads::contains).count());
		GrindstoneMenu grindstone = new GrindstoneMenu(1, modded.getInventory());
		grindstone.getSlot(0).set(new ItemStack(Items.IRON_SWORD));
		grindstone.getSlot(2).onTake(modded, grindstone.getSlot(2).getItem());
		// Grinding a plain iron sword must still give between 1 and 999 experience.
		assertTrue(modded.totalExperience >= 1 && modded.totalExperience <= 999);
	}
	@Test
	void poolsFollowTheirRulesAndRollsIncludeBothEnds() {
		start(world);
		assertFalse(Pools.items.contains(Items.AIR) || Pools.heads.isEmpty());
		assertTrue(Pools.heads.stream().allMatch(head -> head.toString().matches(".*_(head|skull)")));
		assertTrue(Pools.mobs.stream().noneMatch(type -> type.getCategory() == MobCategory.MISC));
		assertTrue(!Pools.foods.isEmpty() && Pools.foods.stream().allMatch(food -> new ItemStack(food.item()).get(DataComponents.FOOD) == food.food()));
		var random = Rng.seeded(7);
		// 200 rolls from seed 7 must hit both 1 and 2, so roll includes both ends.
		assertEquals(List.of(1, 2), IntStream.range(0, 200).map(i -> Rng.roll(random, 1, 2)).distinct().sorted().boxed().toList());
	}
}
