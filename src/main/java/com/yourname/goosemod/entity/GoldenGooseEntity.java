/*
 * Implements a boss mob with two lives. The first lethal death on the server is intercepted: the
 * boss is set to 1 health and made invulnerable, and the boss bar changes colour and title. Each
 * server tick then restores 1 health until the maximum is reached, after which phase 2 begins.
 * That adds attribute modifiers and announces the rage. The second death drops a golden egg, gold
 * items and experience, then clears the boss bar. Players join or leave the bar as they start or
 * stop tracking the entity, and getPhase exposes the stage for the goals.
 */
package com.yourname.goosemod.entity;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.ai.ShockwaveGoal;
import com.yourname.goosemod.entity.ai.SummonMinionsGoal;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class GoldenGooseEntity extends class_1588 {

    /**
     * Fixed identifiers for the phase 2 modifiers, which applyPhase2Buffs adds once when the
     * healing ends.
     */
    private static final class_2960 PHASE2_SPEED_ID = class_2960.method_60655(GooseMod.MOD_ID, "golden_goose_phase2_speed");
    private static final class_2960 PHASE2_DAMAGE_ID = class_2960.method_60655(GooseMod.MOD_ID, "golden_goose_phase2_damage");
    private static final class_2960 PHASE2_SCALE_ID = class_2960.method_60655(GooseMod.MOD_ID, "golden_goose_phase2_scale");

    /**
     * From 1 health up to the 125 maximum, healing takes 124 ticks at this rate.
     */
    private static final float IFRAME_HEAL_RATE = 1.0f; // health restored per tick during iframe

    /**
     * Each goose owns its own bar, so players only see the bars of geese they are tracking.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("Golden Goose"),
        class_1259.class_1260.field_5782,
        class_1259.class_1261.field_5791
    );

    /**
     * enteredPhase2 only ever goes from false to true, and it is set in the same tick that
     * inIframe goes back to false.
     */
    private boolean enteredPhase2 = false;
    private boolean inIframe = false;

    public GoldenGooseEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 500;
    }

    public static class_5132.class_5133 createAttributes() {
        // 125.0 is the base maximum health that the healing and getPhase divide by. The remaining
        // values set speed, follow range, knockback resistance and armor.
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 125.0)
            .method_26868(class_5134.field_23721, 6.0)       // 3 hearts melee
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23717, 64.0)
            .method_26868(class_5134.field_23718, 0.8)
            .method_26868(class_5134.field_23724, 4.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Lower numbers win. ShockwaveGoal and SummonMinionsGoal share priority 1, ahead of melee
        // at 2.
        this.field_6201.method_6277(1, new ShockwaveGoal(this));
        this.field_6201.method_6277(1, new SummonMinionsGoal(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 16.0f));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(5, new class_1376(this));
        // The only target goal picks players.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, false));
    }

    /**
     * Returns 2 once phase 2 has begun, whatever the health. Otherwise it returns 1 at or below
     * half health: 62.5 of 125 gives 0.5, which is phase 1. During healing the result moves from 1
     * back to 0 once health passes 62.5.
     */
    public int getPhase() {
        if (enteredPhase2) return 2;
        float healthPercent = this.method_6032() / this.method_6063();
        if (healthPercent <= 0.5f) return 1;
        return 0;
    }

    @Override
    public boolean method_5679(class_3218 world, class_1282 source) {
        // While healing, the override reports invulnerability, so damage cannot cut the healing
        // short.
        if (inIframe) {
            // Invulnerable during iframe
            return true;
        }
        return super.method_5679(world, source);
    }

    @Override
    public void method_6078(class_1282 source) {
        // Only the first death on the server is intercepted. Returning before super skips the
        // normal death handling, so the entity stays alive.
        if (!enteredPhase2 && !this.method_73183().method_8608()) {
            // Enter iframe instead of dying
            inIframe = true;
            // Setting health to 1 gives the healing loop a starting point above zero.
            this.method_6033(1.0f);
            bossBar.method_5416(class_1259.class_1260.field_5784);
            bossBar.method_5413(class_2561.method_43470("Iframe"));
            // The bar starts empty, and the tick loop fills it as health returns.
            bossBar.method_5408(0.0f);

            // The cast relies on the server-side check in the condition above.
            class_3218 serverLevel = (class_3218) this.method_73183();
            try {
                serverLevel.method_8503().method_3760().method_43514(
                    class_2561.method_43470("The Golden Goose refuses to fall!")
                        .method_27694(s -> s.method_36139(0xAA0000).method_10982(true)),
                    false
                );
            } catch (Exception e) {
                // A failed announcement is only logged, and the healing stage still begins.
                GooseMod.LOGGER.warn("Failed to announce iframe", e);
            }
            return;
        }

        if (!this.method_73183().method_8608()) {
            class_3218 serverLevel = (class_3218) this.method_73183();

            // The drops spawn at the entity's position: one golden egg, 5 to 10 ingots and 10 to
            // 20 nuggets. nextInt(6) gives 0 to 5 and nextInt(11) gives 0 to 10.
            class_1799 trophy = new class_1799(GooseMod.GOLDEN_GOOSE_EGG);
            class_1542 trophyEntity = new class_1542(method_73183(), method_23317(), method_23318(), method_23321(), trophy);
            method_73183().method_8649(trophyEntity);

            int ingotCount = 5 + this.method_59922().method_43048(6);
            class_1542 ingots = new class_1542(method_73183(), method_23317(), method_23318(), method_23321(),
                new class_1799(class_1802.field_8695, ingotCount));
            method_73183().method_8649(ingots);

            int nuggetCount = 10 + this.method_59922().method_43048(11);
            class_1542 nuggets = new class_1542(method_73183(), method_23317(), method_23318(), method_23321(),
                new class_1799(class_1802.field_8397, nuggetCount));
            method_73183().method_8649(nuggets);

            // Spawns orbs worth 500 experience at the entity's position.
            class_1303.method_31493(serverLevel, this.method_73189(), 500);

            // Removes every player from the bar, so it does not linger after death.
            this.bossBar.method_14094();

            try {
                serverLevel.method_8503().method_3760().method_43514(
                    class_2561.method_43470("The Golden Goose has been defeated!")
                        .method_27694(s -> s.method_36139(0xFFD700).method_10982(true)),
                    false
                );
            } catch (Exception e) {
                GooseMod.LOGGER.warn("Failed to announce golden goose death", e);
            }
        }
        // Reached for the second death and on the client, where the normal death handling runs.
        super.method_6078(source);
    }

    @Override
    public void method_5773() {
        // The parent tick runs first, so the health read below is the value after that tick.
        super.method_5773();

        if (!this.method_73183().method_8608()) {
            if (inIframe) {
                // Regenerate during iframe
                float currentHealth = this.method_6032();
                float maxHealth = this.method_6063();
                if (currentHealth < maxHealth) {
                    // Math.min stops healing at the maximum, so 124.5 becomes 125 rather than
                    // 125.5.
                    this.method_6033(Math.min(currentHealth + IFRAME_HEAL_RATE, maxHealth));
                    bossBar.method_5408(this.method_6032() / maxHealth);
                } else {
                    // Iframe finished, enter phase 2
                    inIframe = false;
                    enteredPhase2 = true;
                    applyPhase2Buffs();
                }
            } else {
                // Outside the healing stage the bar shows health over maximum, for example 0.5 at
                // 62.5 of 125.
                bossBar.method_5408(this.method_6032() / this.method_6063());
            }
        }
    }

    private void applyPhase2Buffs() {
        class_1324 speedAttr = this.method_5996(class_5134.field_23719);
        // Each modifier is added only if the entity has that attribute, and a missing one is
        // skipped without error.
        if (speedAttr != null) {
            speedAttr.method_26835(
                new class_1322(PHASE2_SPEED_ID, 0.5,
                    class_1322.class_1323.field_6331));
        }

        class_1324 damageAttr = this.method_5996(class_5134.field_23721);
        if (damageAttr != null) {
            damageAttr.method_26835(
                new class_1322(PHASE2_DAMAGE_ID, 1.0,
                    class_1322.class_1323.field_6328));
        }

        // The scale modifier makes the already large boss bigger in phase 2.
        class_1324 scaleAttr = this.method_5996(class_5134.field_47760);
        if (scaleAttr != null) {
            scaleAttr.method_26835(
                new class_1322(PHASE2_SCALE_ID, 0.5,
                    class_1322.class_1323.field_6331));
        }

        // The colour and title are set again here, replacing the "Iframe" label left from the
        // healing stage.
        bossBar.method_5416(class_1259.class_1260.field_5784);
        bossBar.method_5413(class_2561.method_43470("Golden Goose - Enraged"));

        class_3218 serverLevel = (class_3218) this.method_73183();
        try {
            serverLevel.method_8503().method_3760().method_43514(
                class_2561.method_43470("The Golden Goose is ENRAGED!")
                    .method_27694(s -> s.method_36139(0xFF4444).method_10982(true)),
                false
            );
        } catch (Exception e) {
            GooseMod.LOGGER.warn("Failed to announce phase 2", e);
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Players are added to the bar when they start tracking the entity and removed when they
        // stop.
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public boolean method_5947() {
        return true;
    }

    @Override
    public boolean method_61113(class_1937 from, class_1937 to) {
        return false;
    }

    @Override
    protected class_3414 method_5994() {
        return GooseMod.GOOSE_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The hurt and death sounds are built-in game sounds; only the ambient sound belongs to
        // the mod.
        return class_3417.field_15086;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15195;
    }

    @Override
    public float method_6017() {
        // Returns a fixed 0.5 instead of the inherited value.
        return 0.5f;
    }

    @Override
    public boolean method_5851() {
        return true;
    }

    @Override
    public int method_22861() {
        // Matches the gold 0xFFD700 used in the defeat announcement.
        return 0xFFD700; // Gold glow color (RGB: 255, 215, 0)
    }
}
