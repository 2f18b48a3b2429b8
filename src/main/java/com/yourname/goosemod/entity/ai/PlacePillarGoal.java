/*
 * Drives the goose toward a spot in front of the nearest target within 12 blocks and stacks a
 * two-block pillar there. method_6264 picks the target and spot, method_6269 and method_6268 steer
 * the goose there, and placePillar builds when it gets close. Clearing pillarPos ends the goal
 * through method_6266, and method_6270 clears the state and starts the 1200-call cooldown.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;

public class PlacePillarGoal extends class_1352 {
    private final MischievousGooseEntity goose;
    private class_1657 targetPlayer;
    private class_2338 pillarPos;
    private int cooldown;
    private static final double SEARCH_RANGE = 12.0;
    private static final double PLACE_RANGE = 3.0;
    private static final int PLACE_COOLDOWN = 1200; // 60 seconds

    private static final List<class_2248> PILLAR_BLOCKS = List.of(
            class_2246.field_10566,
            class_2246.field_10445,
            class_2246.field_10161,
            class_2246.field_10102,
            class_2246.field_10255
    );

    public PlacePillarGoal(MischievousGooseEntity goose) {
        this.goose = goose;
        // Claims two control flags, so other goals holding either of them cannot run alongside
        // this one.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (goose.method_73183().method_8608()) return false;
        if (cooldown > 0) { cooldown--; return false; }

        // targetPlayer and pillarPos are set here and read by every later step. They stay null
        // until this check succeeds.
        targetPlayer = goose.method_73183().method_18460(goose, SEARCH_RANGE);
        if (targetPlayer == null || targetPlayer.method_7325()) return false;

        pillarPos = findPillarSpot();
        return pillarPos != null;
    }

    @Override
    public boolean method_6266() {
        // Compares squared distances: the goal ends once the target is 12 or more blocks away (144
        // squared), dies, or pillarPos is cleared.
        return targetPlayer != null && targetPlayer.method_5805()
                && pillarPos != null
                && goose.method_5858(targetPlayer) < SEARCH_RANGE * SEARCH_RANGE;
    }

    @Override
    public void method_6269() {
        goose.method_5942().method_6337(pillarPos.method_10263() + 0.5, pillarPos.method_10264(), pillarPos.method_10260() + 0.5, 1.2);
    }

    @Override
    public void method_6268() {
        if (targetPlayer == null || pillarPos == null) return;

        goose.method_5988().method_6226(targetPlayer, 30.0f, 30.0f);
        // The path is re-issued on every call because the spot does not move but the goose may be
        // pushed off course.
        goose.method_5942().method_6337(pillarPos.method_10263() + 0.5, pillarPos.method_10264(), pillarPos.method_10260() + 0.5, 1.2);

        double distSq = goose.method_5649(pillarPos.method_10263() + 0.5, pillarPos.method_10264(), pillarPos.method_10260() + 0.5);
        // Building starts within 3 blocks of the spot centre, that is, when distSq is below 9.
        if (distSq < PLACE_RANGE * PLACE_RANGE) {
            placePillar();
        }
    }

    @Override
    public void method_6270() {
        targetPlayer = null;
        pillarPos = null;
        cooldown = PLACE_COOLDOWN;
    }

    private class_2338 findPillarSpot() {
        class_1937 level = goose.method_73183();
        class_243 playerPos = targetPlayer.method_73189();
        class_243 movement = targetPlayer.method_18798();

        // A moving target is cut off along its direction of travel. Otherwise, or if no spot ahead
        // fits, the spot is taken along its horizontal look direction.
        if (movement.method_37268() > 0.001) {
            // The vertical part is dropped before normalising, so the distances below are
            // horizontal. For example, a target at x 10.5 heading along +x is tried at x 12.5,
            // 13.5 and 14.5, all at its own height.
            class_243 moveDir = new class_243(movement.field_1352, 0, movement.field_1350).method_1029();
            for (int dist = 2; dist <= 4; dist++) {
                class_2338 candidate = class_2338.method_49637(
                        playerPos.field_1352 + moveDir.field_1352 * dist,
                        playerPos.field_1351,
                        playerPos.field_1350 + moveDir.field_1350 * dist);
                if (isValidPillarSpot(level, candidate)) return candidate;
            }
        }

        class_243 lookDir = targetPlayer.method_5720();
        class_243 horizontalLook = new class_243(lookDir.field_1352, 0, lookDir.field_1350).method_1029();
        for (int dist = 2; dist <= 4; dist++) {
            class_2338 candidate = class_2338.method_49637(
                    playerPos.field_1352 + horizontalLook.field_1352 * dist,
                    playerPos.field_1351,
                    playerPos.field_1350 + horizontalLook.field_1350 * dist);
            if (isValidPillarSpot(level, candidate)) return candidate;
        }

        return null;
    }

    /**
     * A spot needs method_51367 true for the block below and method_26215 true for both its own
     * block and the one above, which are the two cells the pillar fills.
     */
    private boolean isValidPillarSpot(class_1937 level, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2338 above = pos.method_10084();
        return level.method_8320(below).method_51367()
                && level.method_8320(pos).method_26215()
                && level.method_8320(above).method_26215();
    }

    private void placePillar() {
        class_1937 level = goose.method_73183();
        if (level.method_8608()) return;
        // The spot is checked again because the blocks may have changed while the goose was
        // walking. A spot that is no longer free is given up, which ends the goal.
        if (!isValidPillarSpot(level, pillarPos)) { pillarPos = null; return; }

        // Picks one of the five blocks with equal odds and uses that same block for both levels of
        // the pillar.
        class_2248 pillarBlock = PILLAR_BLOCKS.get(goose.method_59922().method_43048(PILLAR_BLOCKS.size()));
        class_2680 state = pillarBlock.method_9564();

        level.method_8652(pillarPos, state, 3);
        level.method_8652(pillarPos.method_10084(), state, 3);

        goose.method_5783(class_3417.field_14871, 1.0f, 0.8f);
        // Clearing pillarPos makes method_6266 fail on the next check, so method_6270 runs and
        // sets the same cooldown again.
        cooldown = PLACE_COOLDOWN;
        pillarPos = null;
    }
}
