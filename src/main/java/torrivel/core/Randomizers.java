package torrivel.core;

import torrivel.enchant.EnchantShuffler;
import torrivel.journal.JournalHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.jspecify.annotations.Nullable;

/**
 * Seeded remap helpers: lookups from keys to pooled items, trades, loot, recipe results
 * and effects, hashed with the current shuffle seed, plus effect-instance builders.
 */
public final class Randomizers {
    // Loot categories; the journal labels rows with these.
    public static final String CONTAINER_LOOT = "container";
    public static final String VAULT_LOOT = "vault";
    public static final String OMINOUS_VAULT_LOOT = "ominous_vault";
    public static final String TRIAL_SPAWNER_LOOT = "trial_spawner";
    public static final String OMINOUS_TRIAL_SPAWNER_LOOT = "ominous_trial_spawner";

    // Salt mixed into the hash for potion-contents picks.
    private static final long POTION_SALT = 0x504f54494f4eL; // "POTION"

    // Vanilla's repair/combine crafting recipe; its result also depends on the input item
    // (see craftItem).
    public static final String REPAIR_RECIPE = "minecraft:repair_item";

    public static final String LINGERING_CLOUD_TAG = "global_shuffler.lingering";

    private Randomizers() {}

    /**
     * The pool entry is chosen from the seed, salt and key together; callers use a distinct salt
     * per source kind. Pools.items must be non-empty, which every caller here checks first.
     */
    public static Item mappedItem(String salt, Object... key) {
        return Rng.pick(Pools.items, Rng.hash(ShuffleState.seed(), salt, key));
    }

    public static String id(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).toString();
    }

    public static String id(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block).toString();
    }

    public static String id(ResourceKey<?> key) {
        return key.identifier().toString();
    }

    /** Same as {@link #stack(Item, int, long)} with a random hash per call. */
    public static ItemStack stack(Item item, int count) {
        // A fresh random hash means potion contents differ on every call, unlike the hashed
        // overload.
        return stack(item, count, ThreadLocalRandom.current().nextLong());
    }

    /**
     * Builds a stack with its count clamped into [1, item max]. Potion items get
     * PotionContents picked from the potion pool by the given hash.
     */
    public static ItemStack stack(Item item, int count, long hash) {
        // A count above the item's stack limit is cut, not split: 64 for an item that stacks to 16
        // gives 16. A count of 0 or less gives 1.
        ItemStack stack = new ItemStack(item, Math.max(1, Math.min(count, item.getDefaultMaxStackSize())));
        if (isPotionItem(stack) && !Pools.potions.isEmpty()) {
            stack.set(DataComponents.POTION_CONTENTS,
                    new PotionContents(Rng.pick(Pools.potions,
                            Rng.mix(hash ^ POTION_SALT))));
        }
        return stack;
    }

    private static boolean isPotionItem(ItemStack stack) {
        return stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION)
                || stack.is(Items.LINGERING_POTION) || stack.is(Items.TIPPED_ARROW);
    }

    /** Mapped enchanted books would come out bare, so they get enchantments. */
    private static ItemStack enchantBook(ItemStack stack) {
        return stack.is(Items.ENCHANTED_BOOK) ? EnchantShuffler.enchantLoot(stack, true) : stack;
    }

    /**
     * Offer result: a seeded pool item keyed by merchant and offer index, with seeded
     * durability and enchantments; the original count is kept.
     */
    public static ItemStack tradeResult(Entity merchant, int offerIndex, ItemStack original) {
        // Keyed by merchant UUID and offer index, so an offer shows the same item for as long as
        // the seed is unchanged. The random drawn from the same hash makes its durability and
        // enchantments repeat too.
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        long hash = Rng.hash(ShuffleState.seed(), "trade", merchant.getUUID(), offerIndex);
        RandomGenerator random = Rng.seeded(Rng.mix(hash));
        ItemStack result = rollDurability(
                stack(Rng.pick(Pools.items, hash), original.getCount(), hash), random);
        return EnchantShuffler.enchantLoot(result, false, random);
    }

    /**
     * Sets a damageable stack to a uniformly random remaining durability in 1..max.
     * Does nothing while the shuffle is inactive.
     */
    public static ItemStack rollDurability(ItemStack stack) {
        return rollDurability(stack, ThreadLocalRandom.current());
    }

    public static ItemStack rollDurability(ItemStack stack, RandomGenerator random) {
        // Checked here as well because this method is public and may be called outside the guarded
        // remap paths.
        if (!ShuffleState.active()) {
            return stack;
        }
        if (!stack.isEmpty() && stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            // The roll never reaches 0 remaining, so a rolled item is never broken. With max 250,
            // a roll of 250 means no damage.
            int remaining = Rng.roll(random, 1, max);
            stack.setDamageValue(max - remaining);
        }
        return stack;
    }

    /**
     * Block break: one mapped item carrying the total original drop count; a shulker box
     * also drops the stacks it contained.
     */
    public static List<ItemStack> blockDrops(BlockState state, List<ItemStack> original) {
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        Block block = state.getBlock();
        // All drops collapse into one stack: drops of 2 and 3 give one stack of 5, still capped at
        // the item's stack limit.
        int total = 0;
        for (ItemStack stack : original) {
            total += stack.getCount();
        }
        if (total <= 0) {
            return original;
        }
        // The key is the block and its state traits, not the original drops, so any block with the
        // same key maps to the same item.
        Item item = mappedItem("block_drop", blockKey(state));
        List<ItemStack> result = new ArrayList<>();
        result.add(rollDurability(enchantBook(stack(item, total))));
        // Keep the contents of a broken shulker box instead of deleting them.
        if (block instanceof ShulkerBoxBlock) {
            // Contents come back unmapped, as copies taken from the original drop stacks'
            // container data, next to the mapped item.
            for (ItemStack drop : original) {
                drop.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                        .nonEmptyItemCopyStream().forEach(result::add);
            }
        }
        return result;
    }

    /** Kill → mapped drop, preserving the original count. */
    public static ItemStack entityDrop(ItemStack original) {
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        // Keyed only by the dropped item id, so every mob dropping the same item yields the same
        // mapped item.
        Item item = mappedItem("entity_drop", id(original.getItem()));
        return rollDurability(enchantBook(stack(item, original.getCount())));
    }

    /**
     * Block id plus the state traits that change drops: slab type and crop maturity.
     * Other state is ignored.
     */
    public static String blockKey(BlockState state) {
        Block block = state.getBlock();
        String key = id(block);
        if (block instanceof SlabBlock && state.hasProperty(SlabBlock.TYPE)) {
            // Single and double slabs get separate keys, since they drop different counts.
            key += state.getValue(SlabBlock.TYPE) == SlabType.DOUBLE ? "#double_slab" : "#single_slab";
        }
        if (isMatureCrop(state)) {
            key += "#harvest";
        }
        return key;
    }

    /** Fully grown — the point where a crop yields its harvest drops. */
    public static boolean isMatureCrop(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof CropBlock crop) {
            return crop.isMaxAge(state);
        }
        if (block instanceof NetherWartBlock) {
            // 3 and 2 are the top ages of nether wart and cocoa.
            return state.getValue(NetherWartBlock.AGE) >= 3;
        }
        if (block instanceof CocoaBlock) {
            return state.getValue(CocoaBlock.AGE) >= 2;
        }
        return false;
    }

    /** Loot table → mapped items replacing each non-empty stack, count kept. */
    public static void remapLoot(String category, List<ItemStack> loot) {
        remapLoot(category, loot, null);
    }

    /** Same remap; when given a player, journals before→after. */
    public static void remapLoot(String category, List<ItemStack> loot, @Nullable ServerPlayer journalPlayer) {
        if (!ShuffleState.active() || Pools.items.isEmpty()) {
            return;
        }
        // The list is copied only when journaling. The stacks are replaced with set, never changed
        // in place, so this snapshot keeps the originals.
        List<ItemStack> originals = journalPlayer == null ? List.of() : List.copyOf(loot);
        for (int i = 0; i < loot.size(); i++) {
            ItemStack original = loot.get(i);
            if (!original.isEmpty()) {
                // The category is part of the salt, so one original item can map differently in
                // chests, vaults and trial spawners.
                Item item = mappedItem("loot_" + category, id(original.getItem()));
                ItemStack stack = rollDurability(stack(item, original.getCount()));
                // Container loot is enchanted depending on whether the original was;
                // other categories only enchant books.
                stack = category.equals(CONTAINER_LOOT)
                        ? EnchantShuffler.enchantLoot(stack, EnchantShuffler.isEnchanted(original))
                        : enchantBook(stack);
                loot.set(i, stack);
            }
        }
        if (journalPlayer != null) {
            JournalHooks.loot(journalPlayer,
                    category.equals(CONTAINER_LOOT) ? "chest" : category, originals, loot);
        }
    }

    /** Single loot stack → the mapped item, count kept. */
    public static ItemStack remapLoot(String category, ItemStack original) {
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        Item item = mappedItem("loot_" + category, id(original.getItem()));
        return rollDurability(enchantBook(stack(item, original.getCount())));
    }

    /**
     * Food profile for an eaten item, keyed by item id, or null when the shuffle is
     * inactive or no foods are pooled.
     */
    public static Pools.@Nullable FoodProfile foodProfile(Item eaten) {
        if (!ShuffleState.active() || Pools.foods.isEmpty()) {
            return null;
        }
        // Keyed by the eaten item's id, so every item of one kind gets the same profile under one
        // seed.
        return Rng.pick(Pools.foods,
                Rng.hash(ShuffleState.seed(), "food_profile", id(eaten)));
    }

    /** Craft result = a seeded item of matching count; mapped enchanted books get enchantments. */
    public static ItemStack craftResult(ResourceKey<Recipe<?>> recipe, ItemStack original) {
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        return enchantBook(stack(craftItem(recipe, original.getItem()), original.getCount()));
    }

    public static Item craftItem(ResourceKey<Recipe<?>> recipe) {
        return mappedItem("craft", id(recipe));
    }

    /**
     * Same as {@link #craftItem(ResourceKey)} except for vanilla's repair/combine recipe,
     * whose single id covers many item combinations; its result is also keyed by the
     * input item so each combination gets its own result.
     */
    public static Item craftItem(ResourceKey<Recipe<?>> recipe, Item input) {
        // Any other recipe ignores the input, so all its crafts give the same item under one seed.
        return REPAIR_RECIPE.equals(id(recipe))
                ? mappedItem("craft", id(recipe), id(input))
                : craftItem(recipe);
    }

    /** Smelt/smoke/blast → seeded item per station and recipe, count kept. */
    public static ItemStack smeltResult(String stationType, ResourceKey<Recipe<?>> recipe, ItemStack original) {
        if (!ShuffleState.active() || original.isEmpty() || Pools.items.isEmpty()) {
            return original;
        }
        return enchantBook(smeltStack(stationType, recipe, original.getCount()));
    }

    public static ItemStack smeltStack(String stationType, ResourceKey<Recipe<?>> recipe, int count) {
        // The potion hash is keyed by station and recipe, so smelted potions repeat their
        // contents. Crafted potions use a random hash per call instead.
        return stack(smeltItem(stationType, recipe), count,
                Rng.hash(ShuffleState.seed(), "smelt_potion_" + stationType, id(recipe)));
    }

    public static Item smeltItem(String stationType, ResourceKey<Recipe<?>> recipe) {
        return mappedItem("smelt_" + stationType, id(recipe));
    }

    /** Seeded effect from the pool for a category and key. */
    public static Holder<MobEffect> mappedEffect(String category, Object... key) {
        return Rng.pick(Pools.effects,
                Rng.hash(ShuffleState.seed(), "effect_" + category, key));
    }

    /** Mapped instance carrying the source's duration/amplifier/flags. */
    public static MobEffectInstance remapEffect(String category, MobEffectInstance original) {
        if (!ShuffleState.active() || Pools.effects.isEmpty()) {
            return original;
        }
        // Keyed by the original effect's registered name, so within one category each effect
        // always maps to the same replacement.
        Holder<MobEffect> effect = mappedEffect(category, original.getEffect().getRegisteredName());
        return withEffect(effect, original.getDuration(), original.getAmplifier(),
                original.isAmbient(), original.isVisible(), original.showIcon());
    }

    /**
     * Every effect in a potion, remapped per (potion id, index); potions without an id
     * use "custom". Instant source effects take the given duration, others keep theirs.
     */
    public static List<MobEffectInstance> remapPotionEffects(String category, PotionContents contents,
                                                             Iterable<MobEffectInstance> originals,
                                                             int instantDuration) {
        // Effects are keyed by position: every potion with the same id maps its n-th effect to the
        // same replacement.
        String potionKey = contents.potion()
                .map(Holder::getRegisteredName)
                .orElse("custom");
        List<MobEffectInstance> result = new ArrayList<>();
        int i = 0;
        for (MobEffectInstance original : originals) {
            Holder<MobEffect> effect = mappedEffect(category, potionKey, i++);
            // An instant original has no useful duration, so the caller's instantDuration is used
            // in case the mapped effect is not instant.
            int duration = original.getEffect().value().isInstantaneous()
                    ? instantDuration : original.getDuration();
            result.add(withEffect(effect, duration, original.getAmplifier(),
                    original.isAmbient(), original.isVisible(), original.showIcon()));
        }
        return result;
    }

    /** Effect instance for the given holder with the given duration/amplifier/flags. */
    public static MobEffectInstance withEffect(Holder<MobEffect> effect, int duration,
                                               int amplifier, boolean ambient, boolean visible,
                                               boolean showIcon) {
        // Instant effects fire once regardless of the source duration.
        if (effect.value().isInstantaneous()) {
            duration = 1;
        }
        // Any duration below 1 becomes a single tick.
        return new MobEffectInstance(effect, Math.max(1, duration), amplifier, ambient, visible, showIcon);
    }
}
