/*
 * Makes an empty-handed goose chase the closest player within SEARCH_RANGE and take one item from
 * them once within STEAL_RANGE. method_6264 picks targetPlayer, while method_6269 and method_6268
 * keep the navigation aimed at it. method_6266 keeps the goal going only while the main hand is
 * empty and the player stays alive and in range. method_6270 clears the target and restarts the
 * cooldown, which method_6264 counts down one step per call.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

/**
 * Mischievous goose steals random items from nearby players.
 * Runs when goose has no item and a player is nearby.
 */
public class StealItemGoal extends class_1352 {
    private final MischievousGooseEntity goose;
    private class_1657 targetPlayer;
    private int cooldown;
    private static final double STEAL_RANGE = 2.0;
    private static final int STEAL_COOLDOWN = 1200; // 60 seconds
    private static final double SEARCH_RANGE = 10.0;

    public StealItemGoal(MischievousGooseEntity goose) {
        this.goose = goose;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // This check comes before the countdown, so the cooldown does not tick while the goose
        // holds an item.
        if (!goose.method_6047().method_7960()) return false; // Already has item
        if (cooldown > 0) { cooldown--; return false; }

        targetPlayer = goose.method_73183().method_18460(goose, SEARCH_RANGE);
        // targetPlayer is stored even when this returns false; later methods rely on it only after
        // a successful start.
        return targetPlayer != null && !targetPlayer.method_7325() && !targetPlayer.method_68878();
    }

    /**
     * Comparing squared distances avoids a square root: a range of 10 becomes 100.
     */
    @Override
    public boolean method_6266() {
        // Squared distance check
        return targetPlayer != null && targetPlayer.method_5805()
                && goose.method_6047().method_7960()
                && goose.method_5858(targetPlayer) < SEARCH_RANGE * SEARCH_RANGE;
    }

    @Override
    public void method_6269() {
        goose.method_5942().method_6335(targetPlayer, 1.2);
    }

    @Override
    public void method_6268() {
        if (targetPlayer == null) return;
        goose.method_5988().method_6226(targetPlayer, 30.0f, 30.0f);
        goose.method_5942().method_6335(targetPlayer, 1.2);

        // STEAL_RANGE 2.0 becomes 4.0 when squared.
        if (goose.method_5858(targetPlayer) < STEAL_RANGE * STEAL_RANGE) {
            stealRandomItem();
        }
    }

    @Override
    public void method_6270() {
        targetPlayer = null;
        cooldown = STEAL_COOLDOWN;
    }

    private void stealRandomItem() {
        class_1661 inv = targetPlayer.method_31548();
        // Find all non-empty slots
        List<Integer> validSlots = new ArrayList<>();
        for (int i = 0; i < inv.method_5439(); i++) {
            if (!inv.method_5438(i).method_7960()) validSlots.add(i);
        }
        if (validSlots.isEmpty()) return;

        // Picks uniformly among non-empty slots only, e.g. with 3 such slots it draws from 0 to 2
        // and maps that back to the real slot index.
        int slotToSteal = validSlots.get(goose.method_59922().method_43048(validSlots.size()));
        // Only a count of 1 is taken, so a stack of 64 drops to 63.
        class_1799 stolen = inv.method_5434(slotToSteal, 1);
        goose.method_5673(class_1304.field_6173, stolen);
        goose.method_25939(class_1304.field_6173);
        goose.playStealSound();
        // The filled main hand makes method_6266 false, and method_6270 then sets the same
        // cooldown again.
        cooldown = STEAL_COOLDOWN;
    }
}
