package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import torrivel.core.Pools;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.Agent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GameplayTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	private List<ItemStack> dropped() {
		return server.overworld().getEntities(null, new net.minecraft.world.phys.AABB(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6),
				ItemEntity.class::isInstance).stream().map(entity -> ((ItemEntity) entity).getItem()).toList();
	}
	@Test
	void loadingRegistersTheEggsAndAppliesEveryMixin() throws ClassNotFoundException {
		start(world);
		SpawnEggItem giant = (SpawnEggItem) BuiltInRegistries.ITEM.getValue(TorriVel.id("giant_spawn_egg"));
		SpawnEggItem illusioner = (SpawnEggItem) BuiltInRegistries.ITEM.getValue(TorriVel.id("illusioner_spawn_egg"));
		assertEquals(List.of(EntityTypes.GIANT, EntityTypes.ILLUSIONER), List.of(giant.getSpawnType(), illusioner.getSpawnType()));
		for (String target : List.of("world.entity.monster.Creeper", "world.inventory.GrindstoneMenu$4", "world.entity.Mob",
				"world.level.block.entity.trialspawner.TrialSpawner", "world.inventory.MerchantMenu",
				"world.level.block.entity.trialspawner.TrialSpawnerStateData", "client.gui.screens.inventory.EnchantmentScreen",
				"client.gui.screens.recipebook.RecipeBookPage", "world.item.crafting.display.RecipeDisplayEntry",
				"client.server.IntegratedServer")) { Class.forName("net.minecraft." + target); }
		assertEquals(java.util.Map.of(), Agent.FAILED);
	}
	@Test
	void spawnGearDropsAtTenPercentWithRandomDurability() {
		start(world);
		for (int i = 0; i < 300; i++) {
			Zombie zombie = EntityTypes.ZOMBIE.create(server.overworld());
			server.overworld().addFreshEntity(zombie);
			zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
			zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
			zombie.dropChances.set(EquipmentSlot.MAINHAND, 1.0f);
			zombie.dropChances.set(EquipmentSlot.HEAD, 2.0f);
			zombie.die(new DamageSource(null));
		}
		List<ItemStack> swords = dropped().stream().filter(stack -> stack.is(Items.IRON_SWORD)).toList();
		assertTrue(swords.size() > 10 && swords.size() < 60, "swords dropped: " + swords.size());
		assertTrue(swords.stream().mapToInt(ItemStack::getDamageValue).min().getAsInt() < 125);
		assertEquals(300, dropped().stream().filter(stack -> stack.is(Items.IRON_HELMET)).count());
	}
	@Test
	void chargedCreeperKillDropsOneRandomHeadAndGrindstoneGivesXp() {
		start(world);
		Creeper creeper = EntityTypes.CREEPER.create(server.overworld());
		creeper.setPowered(true);
		for (int i = 0; i < 2; i++) {
			Zombie zombie = EntityTypes.ZOMBIE.create(server.overworld());
			server.overworld().addFreshEntity(zombie);
			zombie.die(new DamageSource(creeper));
		}
		assertEquals(1, dropped().stream().filter(stack -> Pools.heads.contains(stack.getItem())).count());
		GrindstoneMenu grindstone = new GrindstoneMenu(1, modded.getInventory());
		grindstone.getSlot(0).set(new ItemStack(Items.IRON_SWORD));
		grindstone.getSlot(2).onTake(modded, grindstone.getSlot(2).getItem());
		assertTrue(modded.totalExperience >= 1 && modded.totalExperience <= 999);
	}
}
