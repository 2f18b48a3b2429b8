/*
 * Every CHECK_INTERVAL calls to tick, finds class_1802.field_8695 item entities within 32 blocks
 * of players and checks whether one rests on the centre of a 3x3 square of class_2246.field_10205
 * blocks, using isGoldPlatform. On the first match it removes the entity, replaces the nine blocks
 * with class_2246.field_10124 and spawns a GOLDEN_GOOSE above the centre, with a sound, a
 * broadcast and a log line. The interval counts calls, not time, and one counter serves every
 * level passed in.
 */
package com.yourname.goosemod.spawn;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.GoldenGooseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public class GoldenGooseAltarDetector {

    private static final int CHECK_INTERVAL = 20;
    private int tickCounter = 0;

    /**
     * Calls 1 to 19 return early; call 20 resets the counter and scans.
     */
    public void tick(class_3218 level) {
        tickCounter++;
        if (tickCounter < CHECK_INTERVAL) return;
        tickCounter = 0;

        List<class_3222> players = level.method_18766(p -> !p.method_7325());
        if (players.isEmpty()) return;

        // Holds entity ids already collected, so an entity inside several players' search boxes is
        // listed once.
        Set<Integer> seen = new HashSet<>();
        List<class_1542> goldIngots = new ArrayList<>();
        for (class_3222 player : players) {
            // seen.add comes after the stack test, so only matching entities are recorded.
            List<class_1542> nearby = level.method_8390(
                    class_1542.class,
                    player.method_5829().method_1014(32.0),
                    ie -> ie.method_6983().method_31574(class_1802.field_8695) && seen.add(ie.method_5628())
            );
            goldIngots.addAll(nearby);
        }

        for (class_1542 ingotEntity : goldIngots) {
            class_2338 itemPos = ingotEntity.method_24515();
            class_2338 blockBelow = itemPos.method_10074();

            // This single-block test runs before the nine-block check.
            if (!level.method_8320(blockBelow).method_27852(class_2246.field_10205)) continue;
            if (!isGoldPlatform(level, blockBelow)) continue;

            ingotEntity.method_31472();

            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    level.method_8652(blockBelow.method_10069(dx, 0, dz),
                            class_2246.field_10124.method_9564(), 3);
                }
            }

            // If this returns null, the altar is already consumed but nothing spawns.
            GoldenGooseEntity boss = GooseMod.GOLDEN_GOOSE.method_5883(level, class_3730.field_16461);
            if (boss != null) {
                // A centre block at (10, 64, -5) places the boss at (10.5, 65.0, -4.5).
                boss.method_5808(
                        blockBelow.method_10263() + 0.5,
                        blockBelow.method_10264() + 1.0,
                        blockBelow.method_10260() + 0.5,
                        0f, 0f
                );
                level.method_8649(boss);

                class_1299.field_6112.method_47821(level, blockBelow.method_10084(), class_3730.field_16461);

                level.method_8396(
                        null, blockBelow,
                        class_3417.field_14671,
                        class_3419.field_15251,
                        1.5f, 0.5f
                );

                // A failed broadcast is only logged, so the spawn stands and the info line still
                // runs.
                try {
                    level.method_8503().method_3760().method_43514(
                            class_2561.method_43470("The Golden Goose has awakened!")
                                    .method_27694(s -> s.method_36139(0xFFD700).method_10982(true)),
                            false
                    );
                } catch (Exception e) {
                    GooseMod.LOGGER.warn("Failed to announce golden goose spawn", e);
                }

                GooseMod.LOGGER.info("Golden Goose summoned at {}", blockBelow);
            }
            // At most one altar is consumed per scan.
            break;
        }
    }

    /**
     * Returns false at the first block in the 3x3 square that is not class_2246.field_10205.
     */
    private boolean isGoldPlatform(class_3218 level, class_2338 center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (!level.method_8320(center.method_10069(dx, 0, dz)).method_27852(class_2246.field_10205)) {
                    return false;
                }
            }
        }
        return true;
    }
}
