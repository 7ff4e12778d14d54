package torrivel.core;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jspecify.annotations.Nullable;

/**
 * Spawners spawn a shuffled mob instead of their configured one, and the mob is placed at a position
 * with line of sight to the spawner. Spawners marked as player-set keep their own mob.
 */
public final class Spawners {
    public static final String PLAYER_SET_KEY = "global_shuffler_player_set";

    private Spawners() {}

    /**
     * mappedMob treats a block entity as a spawner only if it implements this.
     */
    public interface PlayerSet {
        boolean torriVel$isPlayerSet();

        void torriVel$markPlayerSet();
    }

    /** A mob rolled for a spawner: a charged creeper, or one of the mob pool. */
    public record MobChoice(EntityType<?> type, boolean charged) {}

    /** Null: the shuffle is off, the mob pool is empty, the spawner is player-set, or not a spawner. */
    @Nullable public static MobChoice mappedMob(ServerLevel level, BlockPos pos, String purpose) {
        if (!ShuffleState.active() || Pools.mobs.isEmpty()) {
            return null;
        }
        if (!(level.getBlockEntity(pos) instanceof PlayerSet spawner) || spawner.torriVel$isPlayerSet()) {
            return null;
        }

        // The same spawner rolls the same mob for the whole cycle. Different purposes roll
        // independently.
        long seed = Rng.hash(ShuffleState.seed(), purpose, level.dimension(), pos.asLong());
        // The extra index past the pool stands for a charged creeper.
        int picked = Rng.index(seed, Pools.mobs.size() + 1);
        return picked == Pools.mobs.size()
                ? new MobChoice(EntityTypes.CREEPER, true)
                : new MobChoice(Pools.mobs.get(picked), false);
    }

    /**
     * Rewrites the mob a spawner entry spawns, or null when there is no entry, it has no id, or it
     * already spawns the chosen mob.
     */
    @Nullable public static SpawnData remap(@Nullable SpawnData data, MobChoice mob) {
        if (data == null) {
            return null;
        }
        CompoundTag current = data.getEntityToSpawn();
        Optional<String> id = current.getString("id");
        String mapped = BuiltInRegistries.ENTITY_TYPE.getKey(mob.type()).toString();
        // Null tells the caller to keep the entry. The charge is compared too, so an uncharged
        // creeper entry is still rewritten when a charged one is rolled.
        if (id.isEmpty()
                || (id.get().equals(mapped)
                        && current.getBooleanOr("powered", false) == mob.charged())) {
            return null;
        }

        // The new entity tag carries only the id (and the charge), none of the old mob's data.
        CompoundTag entity = new CompoundTag();
        entity.putString("id", mapped);
        if (mob.charged()) {
            entity.putBoolean("powered", true);
        }
        // Custom spawn rules and equipment carry over from the old entry.
        return new SpawnData(entity, data.getCustomSpawnRules(), data.getEquipment());
    }

    // ---------------------------------------------------------------------------------------------
    // Placement
    // ---------------------------------------------------------------------------------------------

    private static final ThreadLocal<Boolean> FORCED = ThreadLocal.withInitial(() -> false);

    /** Random candidates tried before taking the roomiest one seen. */
    private static final int PLACEMENT_TRIES = 160;

    /** Whether the last {@link #place} call fell back to a position where the mob does not fit. */
    public static boolean forced() {
        return FORCED.get();
    }

    public static void clearForced() {
        FORCED.set(false);
    }

    /**
     * Where a rolled mob may appear: the original position if the mob fits there and it is in sight of
     * the spawner, else the first in-sight candidate with room for the mob, else the roomiest in-sight
     * candidate or the spawner's center, with the forced flag set.
     */
    public static Vec3 place(
            ServerLevel level, BlockPos spawner, EntityType<?> type, Vec3 original, int range, RandomSource random) {
        // Reset on every call, so forced() only reflects the latest placement.
        FORCED.set(false);
        Vec3 center = Vec3.atCenterOf(spawner);
        if (fits(level, type, original) && inSight(level, center, original)) {
            return original;
        }

        Vec3 roomiest = null;
        double mostRoom = -1.0;
        for (int i = 0; i < PLACEMENT_TRIES; i++) {
            // x and z fall within ±(range + 2) of the spawner's center, so range 4 gives ±6
            // blocks. y runs from one below the spawner to eight above it.
            Vec3 candidate = new Vec3(
                    spawner.getX() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * (range + 2),
                    spawner.getY() - 1 + random.nextInt(10),
                    spawner.getZ() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * (range + 2));
            // Candidates out of sight are neither fitted nor scored.
            if (!inSight(level, center, candidate)) {
                continue;
            }
            if (fits(level, type, candidate)) {
                return candidate;
            }
            // Scoring draws from the same RandomSource, which shifts the candidates rolled after
            // it.
            double room = room(level, type.getSpawnAABB(candidate.x, candidate.y, candidate.z), random);
            if (room > mostRoom) {
                mostRoom = room;
                roomiest = candidate;
            }
        }

        // No candidate fits the mob: take the roomiest one seen, or just above the spawner's center.
        FORCED.set(true);
        // roomiest is null only when no candidate was in sight.
        return roomiest != null ? roomiest : center.add(0.0, 0.5, 0.0);
    }

    private static boolean fits(ServerLevel level, EntityType<?> type, Vec3 pos) {
        AABB box = type.getSpawnAABB(pos.x, pos.y, pos.z);
        return level.noCollision(box)
                && !level.containsAnyLiquid(box)
                && level.getEntities((Entity) null, box, entity -> !entity.isRemoved() && entity.blocksBuilding)
                        .isEmpty();
    }

    /** Line of sight from dest to origin through visual block shapes, ignoring fluids. */
    private static boolean inSight(ServerLevel level, Vec3 origin, Vec3 dest) {
        BlockHitResult hit = level.clip(new ClipContext(
                dest, origin, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, CollisionContext.empty()));
        // The ray ends inside the spawner's block, so hitting that block still counts as in sight.
        return hit.getBlockPos().equals(BlockPos.containing(origin)) || hit.getType() == HitResult.Type.MISS;
    }

    /** Estimated fraction of the box free of collision shapes, from random samples. */
    private static double room(ServerLevel level, AABB box, RandomSource random) {
        int open = 0;
        // Samples are block positions, so a box smaller than a block scores 0 or 1. For example,
        // 48 open samples out of 64 gives 0.75.
        int samples = 64;
        for (int i = 0; i < samples; i++) {
            BlockPos p = BlockPos.containing(
                    box.minX + random.nextDouble() * box.getXsize(),
                    box.minY + random.nextDouble() * box.getYsize(),
                    box.minZ + random.nextDouble() * box.getZsize());
            if (level.getBlockState(p).getCollisionShape(level, p).isEmpty()) {
                open++;
            }
        }
        return (double) open / samples;
    }

    /** On peaceful difficulty only friendly mob categories may spawn. */
    public static boolean canSpawn(EntityType<?> type, ServerLevel level) {
        // Any category may spawn on other difficulties.
        return type.getCategory().isFriendly() || level.getDifficulty() != Difficulty.PEACEFUL;
    }
}
