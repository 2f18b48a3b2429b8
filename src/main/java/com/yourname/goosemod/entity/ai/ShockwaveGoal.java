/*
 * Runs a one-shot area slam for the boss. method_6264 allows a start only when the cooldown has
 * run out, the boss phase is at least 1, and a player within RADIUS passes the method_5805 and
 * method_7325 checks. method_6269 then does all the work at once: it plays sounds, damages and
 * pushes living entities within RADIUS, throws random surface blocks as falling-block entities,
 * scatters particles and resets cooldownTicks from the phase. Since method_6266 returns false,
 * cooldownTicks is the only state kept between starts.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.entity.GoldenGooseEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Boss ability: Shockwave slam.
 * Deals AOE damage + knockback and throws nearby ground blocks up as falling blocks.
 * Available from phase 1; phase 2+ gets a shorter cooldown.
 */
public class ShockwaveGoal extends class_1352 {
    private final GoldenGooseEntity boss;
    private int cooldownTicks;
    private static final double RADIUS = 8.0;
    private static final float DAMAGE = 8.0f;
    private static final int COOLDOWN = 100;
    private static final int PHASE2_COOLDOWN = 60;

    public ShockwaveGoal(GoldenGooseEntity boss) {
        this.boss = boss;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // The countdown drops only when method_6264 is called, so COOLDOWN 100 means 100 blocked
        // calls after a slam.
        if (cooldownTicks > 0) { cooldownTicks--; return false; }
        if (boss.getPhase() < 1) return false;
        class_1657 nearest = boss.method_73183().method_18460(boss, RADIUS);
        return nearest != null && nearest.method_5805() && !nearest.method_7325();
    }

    @Override
    public void method_6269() {
        if (boss.method_73183().method_8608()) return;
        class_3218 world = (class_3218) boss.method_73183();

        // Sound
        world.method_8396(null, boss.method_24515(), class_3417.field_14733,
                class_3419.field_15251, 2.0f, 0.5f);
        world.method_8396(null, boss.method_24515(), class_3417.field_15152.comp_349(),
                class_3419.field_15251, 1.5f, 0.7f);

        // Damage + knockback all nearby entities
        class_238 box = boss.method_5829().method_1014(RADIUS);
        // The grown box is a square, so entities in its corners pass this query; the per-target
        // distance check below trims the area back to a circle of RADIUS.
        List<class_1309> targets = world.method_8390(class_1309.class, box,
                e -> e != boss && e.method_5805());
        for (class_1309 target : targets) {
            double dist = boss.method_5739(target);
            if (dist <= RADIUS) {
                target.method_64419(world.method_48963().method_48812(boss), DAMAGE);
                // Knockback away from boss
                double dx = target.method_23317() - boss.method_23317();
                double dz = target.method_23321() - boss.method_23321();
                double len = Math.sqrt(dx * dx + dz * dz);
                // A target straight above or below the boss has len 0 and would cause a division
                // by zero, so it gets damage but no push.
                if (len > 0) {
                    // Knockback fades linearly with distance: at dist 2, kb = 2 * (1 - 2/8) = 1.5,
                    // and at the edge (dist 8) it is 0.
                    double kb = 2.0 * (1 - dist / RADIUS);
                    target.method_5762(dx / len * kb, 0.6, dz / len * kb);
                }
            }
        }

        // Terrain deformation — launch surface blocks in radius
        class_2338 center = boss.method_24515();
        int radiusInt = (int) RADIUS;
        for (int dx = -radiusInt; dx <= radiusInt; dx++) {
            for (int dz = -radiusInt; dz <= radiusInt; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Values under 1.5 skip the boss's own column and its eight neighbours (distances
                // 1 and about 1.41). Corners fall outside the circle, e.g. (6, 6) is about 8.49.
                if (dist > RADIUS || dist < 1.5) continue;
                // Each eligible column is kept with a chance of about 35%.
                if (boss.method_59922().method_43057() > 0.35) continue;

                // Find surface block at this XZ
                class_2338 surfacePos = findSurfaceBlock(world, center.method_10069(dx, 0, dz));
                if (surfacePos == null) continue;

                class_2680 state = world.method_8320(surfacePos);
                if (state.method_26215() || state.method_51176() || state.method_26214(world, surfacePos) < 0) continue;

                // Spawn falling block — it'll settle somewhere
                class_1540 fb = class_1540.method_40005(world, surfacePos, state);
                // Blocks near the centre fly higher: at dist 2, up = 0.3 + 0.75 * 0.5 = 0.675. The
                // outward push is a fixed 0.15 along the unit direction.
                double upVelocity = 0.3 + (1 - dist / RADIUS) * 0.5;
                double outX = dx / dist * 0.15;
                double outZ = dz / dist * 0.15;
                fb.method_18800(outX, upVelocity, outZ);
            }
        }

        // Particles
        for (int i = 0; i < 60; i++) {
            double angle = Math.random() * Math.PI * 2;
            // With a uniform radius, the particles crowd toward the centre of the disc.
            double r = Math.random() * RADIUS;
            world.method_65096(class_2398.field_11236,
                    boss.method_23317() + Math.cos(angle) * r,
                    boss.method_23318() + 0.5,
                    boss.method_23321() + Math.sin(angle) * r,
                    1, 0, 0, 0, 0);
        }

        // Phase 2 or higher waits 60 calls instead of 100.
        cooldownTicks = boss.getPhase() >= 2 ? PHASE2_COOLDOWN : COOLDOWN;
    }

    /**
     * Scans the six positions from 2 above to 3 below, top-down. It returns the highest block
     * whose upper neighbour passes the method_26215/method_51176 test, or null if none does.
     */
    private class_2338 findSurfaceBlock(class_3218 world, class_2338 pos) {
        // Search up and down
        for (int dy = 2; dy >= -3; dy--) {
            class_2338 check = pos.method_10069(0, dy, 0);
            class_2680 state = world.method_8320(check);
            class_2680 above = world.method_8320(check.method_10084());
            if (!state.method_26215() && !state.method_51176() && (above.method_26215() || above.method_51176())) {
                return check;
            }
        }
        return null;
    }

    /**
     * Returning false ends the goal right after method_6269, so the slam is instant.
     */
    @Override
    public boolean method_6266() { return false; }
}
