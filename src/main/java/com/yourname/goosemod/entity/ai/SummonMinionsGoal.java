/*
 * Lets the boss spawn two or three MischievousGooseEntity minions around itself in one burst.
 * method_6264 counts cooldownTicks down and requires phase 2 or higher, a false method_8608, and
 * fewer than MAX_MINIONS of these entities within CHECK_RANGE. method_6269 then spawns the minions
 * and resets the countdown, and method_6266 returning false ends the goal right away.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

/**
 * Golden Goose boss ability: summons 2-3 mischievous gooses.
 * Has long cooldown. Only used from phase 2 on.
 */
public class SummonMinionsGoal extends class_1352 {
    private final GoldenGooseEntity boss;
    private int cooldownTicks;
    private static final int COOLDOWN = 300; // 15 seconds
    private static final int PHASE2_COOLDOWN = 200;
    private static final int MAX_MINIONS = 6;
    private static final double CHECK_RANGE = 30.0;

    public SummonMinionsGoal(GoldenGooseEntity boss) {
        this.boss = boss;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (cooldownTicks > 0) { cooldownTicks--; return false; }
        if (boss.getPhase() < 2) return false; // Summoning only in phase 2
        if (boss.method_73183().method_8608()) return false;

        // Count nearby minions
        class_3218 world = (class_3218) boss.method_73183();
        // Every MischievousGooseEntity in the box counts, not only the ones this boss summoned.
        long nearbyMinions = world.method_18467(MischievousGooseEntity.class,
                boss.method_5829().method_1014(CHECK_RANGE)).size();

        // The cap is checked before spawning, so 5 nearby plus 3 new can reach 8.
        return nearbyMinions < MAX_MINIONS;
    }

    @Override
    public void method_6269() {
        if (boss.method_73183().method_8608()) return;
        class_3218 world = (class_3218) boss.method_73183();

        boss.method_5783(class_3417.field_15193, 1.5f, 0.6f);

        // The bound 2 yields 0 or 1, giving 2 or 3 minions.
        int count = 2 + boss.method_59922().method_43048(2); // 2-3 minions
        for (int i = 0; i < count; i++) {
            MischievousGooseEntity minion = GooseMod.MISCHIEVOUS_GOOSE.method_5883(world, class_3730.field_16471);
            // A null result is skipped, so fewer minions than count may appear.
            if (minion != null) {
                double angle = Math.random() * Math.PI * 2;
                // Minions land 2 to 5 blocks away at the boss's height with a random yaw from 0 to
                // 360.
                double dist = 2.0 + Math.random() * 3.0;
                double x = boss.method_23317() + Math.cos(angle) * dist;
                double z = boss.method_23321() + Math.sin(angle) * dist;
                minion.method_5808(x, boss.method_23318(), z, boss.method_59922().method_43057() * 360, 0);
                world.method_8649(minion);
            }
        }

        cooldownTicks = boss.getPhase() >= 2 ? PHASE2_COOLDOWN : COOLDOWN;
    }

    @Override
    public boolean method_6266() { return false; }
}
