/*
 * Tests that drops, loot, trades, food and durability follow the mapping while the mod runs, and
 * revert to vanilla after stop. Each test gets a fresh server. The helpers break a block or kill a
 * zombie at the origin and collect the item entities. Collected items are discarded, so each
 * collection returns only new drops.
 */
package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;
import static torrivel.core.Randomizers.*;

import torrivel.core.Pools;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.block.entity.vault.VaultBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ShuffledResultsTest {
	@TempDir
	Path world;
	@BeforeEach
	void startServer() { start(world); }
	@AfterEach
	void stopServer() { stop(); }
	/** Takes the items lying in the world, in the order they dropped. */
	static List<ItemStack> pickUp() {
		List<Entity> items = modded.level().getEntities(null, new AABB(-9, -9, -9, 9, 9, 9), ItemEntity.class::isInstance);
		items.forEach(Entity::discard);
		return items.stream().map(item -> ((ItemEntity) item).getItem()).toList();
	}
	static List<ItemStack> breakBlock(BlockState state) {
		modded.level().setBlockAndUpdate(BlockPos.ZERO, state);
		modded.level().destroyBlock(BlockPos.ZERO, true);
		return pickUp();
	}
	static Item killZombie() {
		EntityTypes.ZOMBIE.create(modded.level()).die(new DamageSource(modded));
		return pickUp().getFirst().getItem();
	}
	@Test
	void structureChestFillsWithMappedLootOnFirstOpen() {
		run(modded, "/randomchest");
		ChestBlockEntity chest = new ChestBlockEntity(BlockPos.ZERO, null);
		// The chest takes the loot table of the item /randomchest gave. The first item that table
		// lists, mapped under loot_container, must end up in slot 0.
		chest.lootTable = modded.getInventory().getItem(0).get(DataComponents.CONTAINER_LOOT).lootTable();
		Item first = BuiltInLootTables.get(chest.lootTable).items().getFirst();
		chest.unpackLootTable(modded);
		assertEquals(mappedItem("loot_container", first.toString()), chest.getItem(0).getItem());
	}
	@Test
	void blockDropsOneMappedStackByKeyAndShulkerContentsStay() {
		Item slab = mappedItem("block_drop", "minecraft:stone_slab#double_slab");
		// A double slab drops one stack of its mapped item, keyed by block and state, with count 2
		// capped by that item's max stack size; e.g. a non-stacking item gives 1.
		assertEquals("[" + Math.min(2, slab.getDefaultMaxStackSize()) + " " + slab + "]",
				breakBlock(Blocks.STONE_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE)).toString());
		assertEquals(mappedItem("block_drop", "minecraft:wheat#harvest"),
				breakBlock(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7)).getFirst().getItem());
		modded.level().setBlockAndUpdate(BlockPos.ZERO, Blocks.SHULKER_BOX.defaultBlockState());
		((ChestBlockEntity) modded.level().getBlockEntity(BlockPos.ZERO)).setItem(3, new ItemStack(Items.DIAMOND, 5));
		modded.level().destroyBlock(BlockPos.ZERO, true);
		// The second dropped stack must be the five diamonds, left unmapped.
		assertEquals("5 minecraft:diamond", pickUp().get(1).toString());
		Pools.items = List.of();
		// With an empty item pool there is nothing to map to, so stone drops itself.
		assertEquals("[1 minecraft:stone]", breakBlock(Blocks.STONE.defaultBlockState()).toString());
	}
	@Test
	void mobDropsMappedLootAndVanillaWhenInactive() {
		assertEquals(mappedItem("entity_drop", "minecraft:rotten_flesh"), killZombie());
		stop();
		// Once stopped, the zombie drops plain rotten flesh.
		assertEquals(Items.ROTTEN_FLESH, killZombie());
	}
	@Test
	void vaultAndTrialLootMappedPerKindAndPotionsFilled() {
		VaultBlockEntity vault = new VaultBlockEntity();
		vault.ominous = true;
		vault.tryInsertKey(modded.level(), modded);
		// Ominous vault loot maps under loot_ominous_vault and trial spawner rewards under
		// loot_trial_spawner, each keyed by the original item.
		assertEquals(mappedItem("loot_ominous_vault", "minecraft:emerald"), pickUp().getFirst().getItem());
		new TrialSpawner(null).ejectReward(modded.level(), BlockPos.ZERO, BuiltInLootTables.SPAWNER_TRIAL_CHAMBER_CONSUMABLES);
		assertEquals(mappedItem("loot_trial_spawner", "minecraft:cooked_beef"), pickUp().getFirst().getItem());
		// With a potion as the only pool item, the dispensed potion must carry potion contents.
		Pools.items = List.of(Items.POTION);
		vault.tryInsertKey(modded.level(), modded);
		assertTrue(pickUp().getFirst().has(DataComponents.POTION_CONTENTS));
	}
	@Test
	void damageSetWhileActiveGivesOneDurabilityLine() {
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		sword.setDamageValue(40);
		sword.setDamageValue(50);
		// Setting damage twice leaves one lore line for the last value: 250 - 50 = 200.
		assertEquals("[Durability: 200 / 250]", sword.get(DataComponents.LORE).lines().stream().map(line -> line.getString()).toList().toString());
		stop();
		sword = new ItemStack(Items.IRON_SWORD);
		sword.setDamageValue(40);
		assertNull(sword.get(DataComponents.LORE));
	}
	/**
	 * Joins stack and damage so results compare by count, item and damage at once.
	 */
	static String show(ItemStack stack) { return stack + "@" + stack.getDamageValue(); }
	@Test
	void tradesMappedPerTraderAndOfferFollowReshuffleVanillaWhenInactive() {
		ItemStack bread = new ItemStack(Items.BREAD, 3);
		Villager first = EntityTypes.VILLAGER.create(modded.level()), second = EntityTypes.VILLAGER.create(modded.level());
		// first gets two offers and second gets one, each paying three bread; the mapped result
		// depends on the trader and the offer index.
		for (Villager villager : List.of(first, first, second)) { villager.getOffers().add(new MerchantOffer(ItemStack.EMPTY, bread)); }
		MerchantMenu menu = new MerchantMenu(1, modded.getInventory(), first);
		modded.containerMenu = menu;
		vanilla.containerMenu = new MerchantMenu(1, vanilla.getInventory(), second);
		menu.setSelectionHint(1);
		assertEquals(show(tradeResult(first, 1, bread)), show(menu.getSlot(1).getItem()));
		assertEquals(show(tradeResult(second, 0, bread)), show(second.getOffers().get(0).getResult()));
		run(modded, "/torrivel reshuffle");
		// After the reshuffle, the open menu's result slot must show the new mapping for the same
		// offer.
		assertEquals(show(tradeResult(first, 1, bread)), show(menu.getSlot(1).getItem()));
		stop();
		// Once inactive, the stored offer result is plain bread.
		assertEquals("3 minecraft:bread", first.getOffers().get(1).getResult().toString());
	}
	@Test
	void eatingGivesMappedFoodProfileVanillaWhenInactive() {
		ItemStack bread = new ItemStack(Items.BREAD);
		modded.eat(bread, bread.get(DataComponents.FOOD));
		// Eating bread must give the nutrition and saturation of bread's mapped profile; after
		// stop, the vanilla player gets bread's own values.
		assertEquals(foodProfile(Items.BREAD).food(), new FoodProperties(modded.foodLevel, modded.saturation));
		stop();
		vanilla.eat(bread, bread.get(DataComponents.FOOD));
		assertEquals(bread.get(DataComponents.FOOD), new FoodProperties(vanilla.foodLevel, vanilla.saturation));
	}
}
