/*
 * Tests how effects, potions and spawners behave while the mod is active, with every test starting
 * from a world with salt 7 so mapped results repeat. An effect must be remapped exactly once on
 * every route it reaches an entity by, while the ominous strength buff stays unmapped. Normal and
 * trial spawners must spawn their mapped mob unless a spawn egg set one, and ominous trial spawns
 * must get gear or a health buff. It also covers the placement, peaceful and kit rules behind
 * these.
 */
package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;
import static torrivel.effect.EffectContext.*;

import java.nio.file.*;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.ThrownSplashPotion;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import torrivel.core.*;

class JoinsTest {
	@TempDir
	Path world;
	@BeforeEach
	void startWithFixedSalt() throws Exception {
		Files.writeString(world.resolve("global_shuffler.properties"), "worldSalt=7");
		start(world);
	}
	@AfterEach
	void stopServer() { stop(); }
	@Test
	void effectsAndPotionsAreMappedOnceButOminousStrengthIsNot() {
		var speed = new MobEffectInstance(MobEffects.SPEED, 100, 1);
		modded.addEffect(speed);
		// An effect added directly is stored as its ENTITY_CATEGORY mapping, not the original.
		assertEquals(List.of(Randomizers.remapEffect(ENTITY_CATEGORY, speed)), List.copyOf(modded.getActiveEffects()));
		var turtle = new PotionContents(Potions.TURTLE_MASTER);
		turtle.applyToLivingEntity(vanilla);
		var mapped = Randomizers.remapPotionEffects(POTION_CATEGORY, turtle, turtle.getAllEffects(), 0);
		assertEquals(mapped, List.copyOf(vanilla.getActiveEffects()));
		// Potion effects map under POTION_CATEGORY; this proves they are not mapped a second time
		// through the entity category.
		assertNotEquals(mapped, mapped.stream().map(e -> Randomizers.remapEffect(ENTITY_CATEGORY, e)).toList());
		var level = server.overworld();
		var zombies = IntStream.range(0, 3).mapToObj(i -> EntityTypes.ZOMBIE.create(level)).toList();
		for (int i = 0; i < 3; i++) {
			zombies.get(i).setPos(new Vec3(20 * i + 20, 0, 0));
			level.addFreshEntity(zombies.get(i));
		}
		new ThrownSplashPotion(turtle, false).onHit(level, zombies.get(0).position());
		new ThrownSplashPotion(turtle, true).onHit(level, zombies.get(1).position()).tick(level);
		new Arrow(turtle).doPostHurtEffects(zombies.get(2));
		// Splash, lingering cloud and arrow must each leave exactly the potion mapping on their
		// own zombie.
		zombies.forEach(zombie -> assertEquals(mapped, List.copyOf(zombie.getActiveEffects())));
		// Duration -1 is the infinite duration. The mapping would change this effect, yet
		// OminousGear.buff must add it unmapped.
		var strength = new MobEffectInstance(MobEffects.STRENGTH, -1, 0);
		assertNotEquals(strength, Randomizers.remapEffect(ENTITY_CATEGORY, strength));
		var creeper = EntityTypes.CREEPER.create(null);
		OminousGear.buff(creeper);
		assertEquals(List.of(strength), List.copyOf(creeper.getActiveEffects()));
	}
	/**
	 * Places stone and the given spawner, runs one server tick of it (trial spawners pass the
	 * ominous flag) and returns every Mob in a box spanning x -9 to 999; mobs from earlier calls
	 * stay in the list.
	 */
	private static List<Entity> spawn(BlockEntity spawner, boolean ominous) {
		var level = server.overworld();
		level.setBlockAndUpdate(spawner.getBlockPos(), Blocks.STONE.defaultBlockState());
		level.setBlockEntity(spawner);
		if (spawner instanceof SpawnerBlockEntity monster) {
			monster.serverTick(level);
		} else { ((TrialSpawnerBlockEntity) spawner).getTrialSpawner().tickServer(level, spawner.getBlockPos(), ominous); }
		return level.getEntities(null, new AABB(-9, 0, -9, 999, 99, 9), Mob.class::isInstance);
	}
	@Test
	void spawnersSpawnTheirMappedMobUnlessPlayerSet() {
		var at = new BlockPos(-3, 64, 0);
		var far = new BlockPos(40, 64, 0);
		var monster = new SpawnerBlockEntity(at, null);
		spawn(monster, false);
		// The list now holds the ordinary spawner's mob, then the trial spawner's. Each is
		// compared as type plus charged-creeper flag against mappedMob for its position and kind.
		var mobs = spawn(new TrialSpawnerBlockEntity(far, null), false);
		assertEquals(List.of(Spawners.mappedMob(server.overworld(), at, "spawner"), Spawners.mappedMob(server.overworld(), far, "trial_spawner")),
				mobs.stream().map(mob -> new Spawners.MobChoice(mob.getType(), mob instanceof Creeper creeper && creeper.isPowered())).toList());
		// Setting the mob marks the spawner player-set, and that flag must survive save and load
		// so the copy spawns the giant instead of its mapped mob.
		monster.setEntityId(EntityTypes.GIANT);
		var tag = new CompoundTag();
		monster.saveAdditional(tag);
		var loaded = new SpawnerBlockEntity(at, null);
		loaded.loadAdditional(tag);
		assertEquals(EntityTypes.GIANT, spawn(loaded, false).getLast().getType());
		var trial = new TrialSpawnerBlockEntity(far, null);
		trial.setEntityId(EntityTypes.COW);
		trial.saveAdditional(tag = new CompoundTag());
		var loadedTrial = new TrialSpawnerBlockEntity(far, null);
		loadedTrial.loadAdditional(tag);
		server.overworld().setBlockEntity(loadedTrial);
		// A player-set trial spawner keeps the cow in its config, and mappedMob reports null for
		// its position.
		assertEquals(List.of("minecraft:cow", true), List.of(loadedTrial.getTrialSpawner().activeConfig().entityId(),
				Spawners.mappedMob(server.overworld(), far, "trial_spawner") == null));
	}
	@Test
	void ominousTrialSpawnerMobsGetAKitOrABuff() {
		var mob = (Mob) spawn(new TrialSpawnerBlockEntity(new BlockPos(80, 64, 0), null), true).getLast();
		// Mobs that can wear gear must hold a main-hand item; any other mob must have 60 max
		// health instead.
		assertTrue(OminousGear.canWear(mob) ? !mob.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty() : mob.getMaxHealth() == 60);
	}
	@Test
	void effectRulesBypassInstantDurationsAndInactive() {
		assertThrows(IllegalStateException.class, () -> runBypassed(() -> { throw new IllegalStateException(); }));
		var healing = new PotionContents(Potions.HEALING);
		var mapped = Randomizers.remapPotionEffects(POTION_CATEGORY, healing, healing.getAllEffects(), INSTANT_DURATION).getFirst();
		// Mapped with INSTANT_DURATION, an instantaneous effect gets duration 1 and any other
		// keeps INSTANT_DURATION; withEffect also forces 1 for instant damage despite the 600
		// asked for.
		assertEquals(mapped.getEffect().value().isInstantaneous() ? 1 : INSTANT_DURATION, mapped.getDuration());
		assertEquals(1, Randomizers.withEffect(MobEffects.INSTANT_DAMAGE, 600, 0, false, true, true).getDuration());
		healing.applyToLivingEntity(modded);
		assertEquals(List.of(mapped), List.copyOf(modded.getActiveEffects()));
		// After stop the mod is inactive, so the vanilla player keeps exactly the effect it was
		// given.
		stop();
		var speed = new MobEffectInstance(MobEffects.SPEED, 100, 1);
		vanilla.addEffect(speed);
		assertTrue(vanilla.getActiveEffects().contains(speed));
	}
	@Test
	void spawnerRulesPurposesPlacementPeacefulAndKits() {
		var level = server.overworld();
		var at = new BlockPos(0, 64, 0);
		level.setBlockEntity(new SpawnerBlockEntity(at, null));
		// At least one of 20 heights must give different mobs for the two spawner kinds, showing
		// that the kind is part of the mapping.
		assertTrue(IntStream.range(0, 20).anyMatch(x -> !Spawners.mappedMob(level, at.above(x), "spawner").equals(Spawners.mappedMob(level, at.above(x), "trial_spawner"))));
		var open = new Vec3(2.5, 64, 0.5);
		// An open spot comes back unchanged; once stone fills it, place must choose somewhere
		// else.
		assertEquals(open, Spawners.place(level, at, EntityTypes.ZOMBIE, open, 4, level.getRandom()));
		level.setBlockAndUpdate(BlockPos.containing(open), Blocks.STONE.defaultBlockState());
		assertNotEquals(open, Spawners.place(level, at, EntityTypes.ZOMBIE, open, 4, level.getRandom()));
		assertFalse(Spawners.forced());
		// Fills the 3×3×3 cube from x -1, y 63, z -1 to x 1, y 65, z 1 around the spawner; e.g. i
		// = 13 gives (0, 64, 0). Boxed in like this, place sets the forced flag.
		for (int i = 0; i < 27; i++) { level.setBlockAndUpdate(new BlockPos(i % 3 - 1, 63 + i / 3 % 3, i / 9 - 1), Blocks.STONE.defaultBlockState()); }
		Spawners.place(level, at, EntityTypes.ZOMBIE, open, 4, level.getRandom());
		assertTrue(Spawners.forced());
		level.difficulty = Difficulty.PEACEFUL;
		// On peaceful a zombie may not spawn but a cow may, and the spawner at x -3 spawns
		// nothing.
		assertEquals(List.of(false, true), List.of(Spawners.canSpawn(EntityTypes.ZOMBIE, level), Spawners.canSpawn(EntityTypes.COW, level)));
		assertEquals(List.of(), spawn(new SpawnerBlockEntity(new BlockPos(-3, 64, 0), null), false));
		// Each pair is a mob type and the main-hand item equip must give it; the piglin brute
		// below must get some axe.
		for (var kit : List.of(List.of(EntityTypes.DROWNED, Items.TRIDENT), List.of(EntityTypes.SKELETON, Items.BOW), List.of(EntityTypes.PIGLIN, Items.CROSSBOW))) {
			var mob = (Mob) ((EntityType<?>) kit.get(0)).create(level);
			OminousGear.equip(mob);
			assertEquals(kit.get(1), mob.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
		}
		var brute = EntityTypes.PIGLIN_BRUTE.create(level);
		OminousGear.equip(brute);
		assertTrue(brute.getItemBySlot(EquipmentSlot.MAINHAND).getItem().toString().endsWith("_axe"));
		var spider = EntityTypes.SPIDER.create(level);
		OminousGear.buff(spider);
		// Buffing twice still leaves 60 max health, so the buff does not stack.
		OminousGear.buff(spider);
		assertEquals(60, spider.getMaxHealth());
	}
}
