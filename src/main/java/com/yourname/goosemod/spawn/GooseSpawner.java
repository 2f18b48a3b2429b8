package com.yourname.goosemod.spawn;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/**
 * Handles spawning mischievous geese near players, at a distance.
 */
public class GooseSpawner {

    /**
     * One spawn round per 1200 calls.
     */
    private static final int SPAWN_INTERVAL = 1200; // ~1 minute (20 ticks/sec)
    private static final float SPAWN_CHANCE = 0.6f; // 60% chance per check
    private static final int MIN_SPAWN_DISTANCE = 10;
    private static final int MAX_SPAWN_DISTANCE = 25;
    private static final int MAX_GEESE_PER_PLAYER = 5;
    private static final double NEARBY_CHECK_RANGE = 50.0;

    private int tickCounter = 0;

    /**
     * Called every server tick. Spawns geese near players periodically.
     */
    public void tick(class_3218 level) {
        tickCounter++;
        if (tickCounter < SPAWN_INTERVAL) return;
        tickCounter = 0;

        class_5819 random = level.method_8409();

        // Get all players in this dimension
        List<class_3222> players = level.method_18766(p -> !p.method_7325());

        for (class_3222 player : players) {
            // Random chance check
            if (random.method_43057() > SPAWN_CHANCE) continue;

            // Count existing geese near this player
            long nearbyGeese = level.method_18467(
                    MischievousGooseEntity.class,
                    player.method_5829().method_1014(NEARBY_CHECK_RANGE)
            ).size();

            // The count includes geese drawn in by other players, so crowded areas stop spawning;
            // each player gets at most one goose per round.
            if (nearbyGeese >= MAX_GEESE_PER_PLAYER) continue;

            // Find a spawn position near the player
            class_2338 spawnPos = findSpawnPosition(level, player, random);
            // All five attempts failed; the player is skipped until the next round.
            if (spawnPos == null) continue;

            // Spawn the goose from its entity type
            try {
                MischievousGooseEntity goose =
                    GooseMod.MISCHIEVOUS_GOOSE.method_5883(level, class_3730.field_16459);
                if (goose != null) {
                    goose.method_5808(
                        spawnPos.method_10263() + 0.5,
                        spawnPos.method_10264(),
                        spawnPos.method_10260() + 0.5,
                        random.method_43057() * 360f,
                        0f
                    );
                    level.method_8649(goose);
                    GooseMod.LOGGER.debug("Spawned a mischievous goose near {} at {}",
                            player.method_5477().getString(), spawnPos);
                }
            } catch (Exception e) {
                GooseMod.LOGGER.warn("Failed to spawn goose near player {}", player.method_5477().getString(), e);
            }
        }
    }

    /**
     * Finds a valid spawn position near the player,
     * on solid ground within the minimum-to-maximum distance range.
     */
    private class_2338 findSpawnPosition(class_3218 level, class_3222 player, class_5819 random) {
        // Each axis is offset 10 to 25 blocks independently, for example dx=-12 and dz=20; the
        // spot never lies closer than 10 blocks on either axis.
        for (int attempt = 0; attempt < 5; attempt++) {
            int dx = randomOffset(random, MIN_SPAWN_DISTANCE, MAX_SPAWN_DISTANCE);
            int dz = randomOffset(random, MIN_SPAWN_DISTANCE, MAX_SPAWN_DISTANCE);

            // The int cast truncates toward zero, so negative coordinates shift by up to one
            // block.
            int x = (int) player.method_23317() + dx;
            int z = (int) player.method_23321() + dz;

            // Find the surface height at this x,z
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);

            // Ensure solid ground below and air above
            class_2338 below = pos.method_10074();
            class_2680 groundState = level.method_8320(below);
            if (groundState.method_51367()
                    && level.method_8320(pos).method_26215()) {
                return pos;
            }
        }

        return null;
    }

    private int randomOffset(class_5819 random, int min, int max) {
        // For min 10 and max 25 the bound is 16, giving 10 to 25 inclusive before the random sign.
        int offset = min + random.method_43048(max - min + 1);
        return random.method_43056() ? offset : -offset;
    }
}
