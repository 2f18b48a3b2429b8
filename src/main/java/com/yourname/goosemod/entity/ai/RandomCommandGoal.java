/*
 * A one-shot goal that runs a random command against the nearest target within 12 blocks, then
 * waits 400 checks. It draws from 19 pranks with no buff effects, lifts the target 10 blocks
 * instead of 100, and offers scale values 4.0 and 0.25. Like the goose's own command logic, it
 * runs the command through the server with a source from class_12096.field_63208 and only logs
 * failures.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.EnumSet;

import net.minecraft.class_12096;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_3218;

public class RandomCommandGoal extends class_1352 {
    private final MischievousGooseEntity goose;
    /**
     * Starts at 0, so the first check that finds a target fires at once.
     */
    private int cooldown;
    private static final int COMMAND_COOLDOWN = 400;
    private static final double SEARCH_RANGE = 12.0;

    public RandomCommandGoal(MischievousGooseEntity goose) {
        this.goose = goose;
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        if (goose.method_73183().method_8608()) return false;
        // The countdown lives in the start check, so it only advances while method_6264 is polled.
        if (cooldown > 0) { cooldown--; return false; }
        class_1657 target = goose.method_73183().method_18460(goose, SEARCH_RANGE);
        return target != null && !target.method_7325();
    }

    @Override
    public boolean method_6266() { return false; }

    @Override
    public void method_6269() {
        // The target is not stored by method_6264, so it is looked up again. If it has gone in
        // between, the full cooldown still applies.
        class_1657 target = goose.method_73183().method_18460(goose, SEARCH_RANGE);
        if (target == null || target.method_7325()) { cooldown = COMMAND_COOLDOWN; return; }

        class_3218 level = (class_3218) goose.method_73183();
        String player = target.method_5820();
        String command = pickRandomCommand(player);

        try {
            class_2168 source = level.method_8503().method_3739().method_9206(class_12096.field_63208);
            GooseMod.LOGGER.info("Goose executing: {}", command);
            level.method_8503().method_3734().method_44252(source, command);
        } catch (Exception e) {
            GooseMod.LOGGER.warn("Goose command failed: {}", command, e);
        }

        // Reset after success and failure alike, so a throwing command repeats no sooner than
        // every 400 checks.
        cooldown = COMMAND_COOLDOWN;
    }

    private String pickRandomCommand(String player) {
        // Cases 0 to 18 match method_43048(19) one for one, each with a 1-in-19 chance. Cases 8 to
        // 14 set the scale to 2.0, 0.5, 3.0, 4.0, 0.333, 0.25 or back to 1.0.
        return switch (goose.method_59922().method_43048(19)) {
            // Two draws of 0 to 5 plus 3 give 3 to 8 blocks on each axis, and each is negated on a
            // coin flip. For example, dx 8 and dz -4 give "tp Name ~8 ~0 ~-4".
            case 0 -> {
                int dx = goose.method_59922().method_43048(6) + 3; // 3-8
                int dz = goose.method_59922().method_43048(6) + 3;
                if (goose.method_59922().method_43056()) dx = -dx;
                if (goose.method_59922().method_43056()) dz = -dz;
                yield "tp " + player + " ~" + dx + " ~0 ~" + dz;
            }
            case 1  -> "effect give " + player + " levitation 3 1";
            case 2  -> "effect give " + player + " blindness 5 0";
            case 3  -> "effect give " + player + " slowness 5 2";
            case 4  -> "effect give " + player + " nausea 6 0";
            case 5  -> "effect give " + player + " darkness 4 0";
            case 6  -> "tp " + player + " ~ ~10 ~";
            case 7  -> "effect give " + player + " poison 4 0";
            case 8  -> "attribute " + player + " minecraft:scale base set 2.0";
            case 9  -> "attribute " + player + " minecraft:scale base set 0.5";
            case 10 -> "attribute " + player + " minecraft:scale base set 3.0";
            case 11 -> "attribute " + player + " minecraft:scale base set 4.0";
            case 12 -> "attribute " + player + " minecraft:scale base set 0.333";
            case 13 -> "attribute " + player + " minecraft:scale base set 0.25";
            case 14 -> "attribute " + player + " minecraft:scale base set 1.0";
            case 15 -> "execute at " + player + " run summon lightning_bolt";
            // Offsets of 1 to 5 keep the bolt off the target's own column on both axes.
            case 16 -> {
                int lx = goose.method_59922().method_43048(5) + 1; // 1-5
                int lz = goose.method_59922().method_43048(5) + 1;
                if (goose.method_59922().method_43056()) lx = -lx;
                if (goose.method_59922().method_43056()) lz = -lz;
                yield "execute at " + player + " run summon lightning_bolt ~" + lx + " ~ ~" + lz;
            }
            case 17 -> "execute at " + player + " run summon tnt";
            // TNT lands 1 to 4 blocks away on each axis, never at the target's feet.
            case 18 -> {
                int tx = goose.method_59922().method_43048(4) + 1; // 1-4
                int tz = goose.method_59922().method_43048(4) + 1;
                if (goose.method_59922().method_43056()) tx = -tx;
                if (goose.method_59922().method_43056()) tz = -tz;
                yield "execute at " + player + " run summon tnt ~" + tx + " ~ ~" + tz;
            }
            default -> "effect give " + player + " blindness 3 0";
        };
    }
}
