package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;
import static torrivel.effect.EffectContext.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.AABB;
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
		assertEquals(List.of(Randomizers.remapEffect(ENTITY_CATEGORY, speed)), List.copyOf(modded.getActiveEffects()));
		var turtle = new PotionContents(Potions.TURTLE_MASTER);
		turtle.applyToLivingEntity(vanilla);
		var mapped = Randomizers.remapPotionEffects(POTION_CATEGORY, turtle, turtle.getAllEffects(), 0);
		assertEquals(mapped, List.copyOf(vanilla.getActiveEffects()));
		assertNotEquals(mapped, mapped.stream().map(e -> Randomizers.remapEffect(ENTITY_CATEGORY, e)).toList());
		var strength = new MobEffectInstance(MobEffects.STRENGTH, -1, 0);
		assertNotEquals(strength, Randomizers.remapEffect(ENTITY_CATEGORY, strength));
		var creeper = EntityTypes.CREEPER.create(null);
		OminousGear.buff(creeper);
		assertEquals(List.of(strength), List.copyOf(creeper.getActiveEffects()));
	}
	private static List<Entity> spawn(BlockEntity spawner, boolean ominous) {
		var level = server.overworld();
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
		var mobs = spawn(new TrialSpawnerBlockEntity(far, null), false);
		assertEquals(List.of(Spawners.mappedMob(server.overworld(), at, "spawner"), Spawners.mappedMob(server.overworld(), far, "trial_spawner")),
				mobs.stream().map(mob -> new Spawners.MobChoice(mob.getType(), mob instanceof Creeper creeper && creeper.isPowered())).toList());
		monster.setEntityId(EntityTypes.GIANT);
		var tag = new CompoundTag();
		monster.saveAdditional(tag);
		var loaded = new SpawnerBlockEntity(at, null);
		loaded.loadAdditional(tag);
		assertEquals(EntityTypes.GIANT, spawn(loaded, false).getLast().getType());
	}
	@Test
	void ominousTrialSpawnerMobsGetAKitOrABuff() {
		var mob = (Mob) spawn(new TrialSpawnerBlockEntity(new BlockPos(80, 64, 0), null), true).getLast();
		assertTrue(OminousGear.canWear(mob) ? !mob.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty() : mob.getMaxHealth() == 60);
	}
}
