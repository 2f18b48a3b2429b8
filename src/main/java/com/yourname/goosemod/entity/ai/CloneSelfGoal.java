/*
 * A one-shot goal that spawns a copy of the goose at its position. Every copy runs its own
 * instance of this goal, so the cap on geese within 50 blocks is what stops the population from
 * growing without bound.
 */
package com.yourname.goosemod.entity.ai;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.MischievousGooseEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class CloneSelfGoal extends class_1352 {
    private final MischievousGooseEntity goose;
    private int cooldown;
    private static final int CLONE_COOLDOWN = 1200; // 60 seconds
    private static final int MAX_NEARBY_GEESE = 5;
    private static final double NEARBY_CHECK_RANGE = 50.0;

    public CloneSelfGoal(MischievousGooseEntity goose) {
        this.goose = goose;
        // Starting at the full cooldown means a new goose, clones included, waits 1200 checks
        // before cloning.
        this.cooldown = CLONE_COOLDOWN;
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        if (goose.method_73183().method_8608()) return false;
        // The countdown lives in the start check, so time only passes while method_6264 is being
        // called.
        if (cooldown > 0) { cooldown--; return false; }
        return true;
    }

    @Override
    public void method_6269() {
        class_3218 level = (class_3218) goose.method_73183();

        long nearbyGeese = level.method_18467(MischievousGooseEntity.class,
                goose.method_5829().method_1014(NEARBY_CHECK_RANGE)).size();
        // With 4 geese in range, one more is spawned; at 5 or more none is. The cooldown below is
        // reset either way.
        if (nearbyGeese < MAX_NEARBY_GEESE) {
            try {
                MischievousGooseEntity clone = GooseMod.MISCHIEVOUS_GOOSE
                        .method_5883(level, class_3730.field_16471);
                if (clone != null) {
                    clone.method_5808(
                            goose.method_23317(), goose.method_23318(), goose.method_23321(),
                            goose.method_59922().method_43057() * 360f, 0f);
                    level.method_8649(clone);
                }
            } catch (Exception e) {
                GooseMod.LOGGER.warn("Failed to clone goose", e);
            }
        }

        cooldown = CLONE_COOLDOWN;
        method_6270();
    }

    @Override
    public boolean method_6266() { return false; }
}
