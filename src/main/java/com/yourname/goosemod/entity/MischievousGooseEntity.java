/*
 * A hostile mob that pranks the nearest target by running server commands in its name. Each call
 * of method_5773 does its work only where method_8608 is false. It announces itself once if no
 * other goose is within 50 blocks. Once its honk cooldown runs out it may post a honk line to all
 * players. When its command cooldown is zero and a target is within 12 blocks, it runs one random
 * command against that target. On death it undoes scale and six of the effects on whoever is
 * nearest at that moment, and method_5959 adds three goals of its own.
 */
package com.yourname.goosemod.entity;

import com.yourname.goosemod.GooseMod;
import com.yourname.goosemod.entity.ai.CloneSelfGoal;
import com.yourname.goosemod.entity.ai.PlacePillarGoal;
import com.yourname.goosemod.entity.ai.StealItemGoal;

import net.minecraft.class_12096;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Every cooldown here is a count of method_5773 calls, decremented once per call, so 1200 matches
 * the "60 seconds" notes at 20 calls per second.
 */
public class MischievousGooseEntity extends class_1588 {
    private static final int COMMAND_COOLDOWN = 1200; // 60 seconds
    private static final double COMMAND_RANGE = 12.0;
    private static final int HONK_COOLDOWN = 1200; // 60 seconds
    /**
     * Starts at 0, so the first call that finds a target runs a command at once.
     */
    private int commandCooldown;
    private int honkCooldown;
    /**
     * Kept only in this field, so the announcement is guarded per instance, not per world.
     */
    private boolean hasAnnouncedSpawn = false;

    public MischievousGooseEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below casts the world to class_3218 and runs commands through its server, so
        // it must not run where method_8608 is true.
        if (this.method_73183().method_8608()) return;

        class_3218 level = (class_3218) this.method_73183();

        // The flag is set before the count, so the check happens once whether or not the message
        // is sent.
        if (!hasAnnouncedSpawn) {
            hasAnnouncedSpawn = true;
            // The query box is grown from this goose's own box, so a lone goose counts itself and
            // gives 1, which still passes the test below.
            long nearbyGeese = level.method_18467(MischievousGooseEntity.class, this.method_5829().method_1014(50.0)).size();
            if (nearbyGeese <= 1) {
                try {
                    class_2168 source = level.method_8503().method_3739().method_9206(class_12096.field_63208);
                    level.method_8503().method_3734().method_44252(source,
                            "tellraw @a {\"text\":\"[Goose] Let the fun BEGIN\",\"color\":\"gold\",\"bold\":true}");
                } catch (Exception e) {
                    GooseMod.LOGGER.warn("Failed to announce goose spawn", e);
                }
            }
        }

        // While honkCooldown is above zero it only counts down. At zero, each call has a 1-in-3
        // chance to honk. On average a honk comes about three calls after the cooldown ends, and
        // at least 1200 calls after the previous one.
        if (honkCooldown > 0) {
            honkCooldown--;
        } else if (this.method_59922().method_43048(3) == 0) {
            try {
                class_2168 source = level.method_8503().method_3739().method_9206(class_12096.field_63208);
                String honkMessage = pickRandomHonk();
                level.method_8503().method_3734().method_44252(source,
                        "tellraw @a {\"text\":\"[Goose] " + honkMessage + "\",\"color\":\"yellow\"}");
            } catch (Exception e) {
                GooseMod.LOGGER.warn("Failed to honk in chat", e);
            }
            // Reset even when the command threw, so a failing tellraw is retried only after a full
            // cooldown.
            honkCooldown = HONK_COOLDOWN;
        }

        // Returning here skips the target search entirely while the cooldown runs.
        if (commandCooldown > 0) {
            commandCooldown--;
            return;
        }

        // With no target, or one for which method_7325 is true, the cooldown stays at 0, so the
        // search repeats on every call until someone qualifies.
        class_1657 target = this.method_73183().method_18460(this, COMMAND_RANGE);
        if (target == null || target.method_7325()) return;

        String playerName = target.method_5820();
        String command = pickRandomCommand(playerName);

        // A failed command is only logged. The cooldown below is still reset, so failures cannot
        // fire on every call.
        try {
            class_2168 source = level.method_8503().method_3739().method_9206(class_12096.field_63208);
            GooseMod.LOGGER.info("Goose executing: {}", command);
            level.method_8503().method_3734().method_44252(source, command);
        } catch (Exception e) {
            GooseMod.LOGGER.warn("Goose command failed: {}", command, e);
        }

        commandCooldown = COMMAND_COOLDOWN;
    }

    /**
     * method_43048(8) yields 0 to 7, one per case, each line equally likely.
     */
    private String pickRandomHonk() {
        return switch (this.method_59922().method_43048(8)) {
            case 0 -> "HONK";
            case 1 -> "honk honk honk";
            case 2 -> "HONK HONK";
            case 3 -> "honk";
            case 4 -> "Honk.";
            case 5 -> "HOOOONK";
            case 6 -> "honk honk";
            case 7 -> "H O N K";
            default -> "honk";
        };
    }

    /**
     * amplifier is drawn on every call, even when the chosen command doesn't use it. Cases 19-28
     * use it: 5 to 25 gives effect levels VI to XXVI.
     */
    private String pickRandomCommand(String player) {
        int amplifier = this.method_59922().method_43048(21) + 5; // 5-25
        // Cases 0 to 28 match method_43048(29) one for one, so each prank has a 1-in-29 chance.
        // Scale values 2.0 and 0.5 each appear twice, which doubles their odds.
        return switch (this.method_59922().method_43048(29)) {
            // For example, draws of 2 and 0 give dx 5 and dz 3. If only the first coin flip comes
            // up true, dx becomes -5, giving "tp Name ~-5 ~0 ~3", a shift of 3 to 8 blocks on each
            // axis.
            case 0 -> {
                int dx = this.method_59922().method_43048(6) + 3; // 3-8
                int dz = this.method_59922().method_43048(6) + 3;
                if (this.method_59922().method_43056()) dx = -dx;
                if (this.method_59922().method_43056()) dz = -dz;
                yield "tp " + player + " ~" + dx + " ~0 ~" + dz;
            }
            case 1  -> "effect give " + player + " levitation 3 1";
            case 2  -> "effect give " + player + " blindness 5 0";
            case 3  -> "effect give " + player + " slowness 5 2";
            case 4  -> "effect give " + player + " nausea 6 0";
            case 5  -> "effect give " + player + " darkness 4 0";
            case 6  -> "tp " + player + " ~ ~100 ~";
            case 7  -> "effect give " + player + " poison 4 0";
            case 8  -> "attribute " + player + " minecraft:scale base set 2.0";
            case 9  -> "attribute " + player + " minecraft:scale base set 0.5";
            case 10 -> "attribute " + player + " minecraft:scale base set 3.0";
            case 11 -> "attribute " + player + " minecraft:scale base set 2.0";
            case 12 -> "attribute " + player + " minecraft:scale base set 0.333";
            case 13 -> "attribute " + player + " minecraft:scale base set 0.5";
            case 14 -> "attribute " + player + " minecraft:scale base set 1.0";
            case 15 -> "execute at " + player + " run summon lightning_bolt";
            // Same scheme as case 0 but 1 to 5 blocks, so the bolt never lands on the target's own
            // column.
            case 16 -> {
                int lx = this.method_59922().method_43048(5) + 1; // 1-5
                int lz = this.method_59922().method_43048(5) + 1;
                if (this.method_59922().method_43056()) lx = -lx;
                if (this.method_59922().method_43056()) lz = -lz;
                yield "execute at " + player + " run summon lightning_bolt ~" + lx + " ~ ~" + lz;
            }
            case 17 -> "execute at " + player + " run summon tnt";
            // Offsets of 1 to 4 on each axis put the TNT beside the target rather than at its
            // feet.
            case 18 -> {
                int tx = this.method_59922().method_43048(4) + 1; // 1-4
                int tz = this.method_59922().method_43048(4) + 1;
                if (this.method_59922().method_43056()) tx = -tx;
                if (this.method_59922().method_43056()) tz = -tz;
                yield "execute at " + player + " run summon tnt ~" + tx + " ~ ~" + tz;
            }
            case 19 -> "effect give " + player + " speed 10 " + amplifier;
            case 20 -> "effect give " + player + " jump_boost 10 " + amplifier;
            case 21 -> "effect give " + player + " regeneration 10 " + amplifier;
            case 22 -> "effect give " + player + " strength 10 " + amplifier;
            case 23 -> "effect give " + player + " resistance 10 " + amplifier;
            case 24 -> "effect give " + player + " absorption 10 " + amplifier;
            case 25 -> "effect give " + player + " night_vision 10 " + amplifier;
            case 26 -> "effect give " + player + " haste 10 " + amplifier;
            case 27 -> "effect give " + player + " saturation 5 " + amplifier;
            case 28 -> "effect give " + player + " luck 10 " + amplifier;
            default -> "effect give " + player + " blindness 3 0";
        };
    }

    /**
     * Starts from class_1588.method_26918 and overrides four attribute values. Whatever registers
     * this entity type must pass the result on for these values to take effect.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23717, 200.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
        // The three goals of the ai package share priority 2, below the goals at 0 and 1 and above
        // those at 3 to 5.
        this.field_6201.method_6277(2, new PlacePillarGoal(this));
        this.field_6201.method_6277(2, new CloneSelfGoal(this));
        this.field_6201.method_6277(2, new StealItemGoal(this));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1394(this, 1.0));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, false));
    }

    @Override
    public void method_6078(class_1282 source) {
        if (!this.method_73183().method_8608()) {
            // The reset goes to whoever is nearest now within 12 blocks. Past targets are not
            // recorded, and the strength, speed and other boosts from cases 19 to 28 are not
            // cleared.
            class_1657 target = this.method_73183().method_18460(this, COMMAND_RANGE);
            if (target != null) {
                class_3218 level = (class_3218) this.method_73183();
                String player = target.method_5820();
                String[] resetCommands = {
                        "attribute " + player + " minecraft:scale base set 1.0",
                        "effect clear " + player + " levitation",
                        "effect clear " + player + " blindness",
                        "effect clear " + player + " slowness",
                        "effect clear " + player + " nausea",
                        "effect clear " + player + " darkness",
                        "effect clear " + player + " poison"
                };
                // All resets share one try block, so the first command that throws skips the rest
                // of the list.
                try {
                    class_2168 cmd = level.method_8503().method_3739().method_9206(class_12096.field_63208);
                    for (String resetCommand : resetCommands)
                        level.method_8503().method_3734().method_44252(cmd, resetCommand);
                    GooseMod.LOGGER.info("Goose died — reset chaos on {}", player);
                } catch (Exception e) {
                    GooseMod.LOGGER.warn("Failed to reset chaos on death", e);
                }
            }
        }
        // Called last so the reset commands run before the base death handling.
        super.method_6078(source);
    }

    @Override
    protected class_3414 method_5994() { return GooseMod.GOOSE_AMBIENT; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return GooseMod.GOOSE_HURT; }

    @Override
    protected class_3414 method_6002() { return GooseMod.GOOSE_DEATH; }

    /**
     * Plays GooseMod.GOOSE_STEAL at full volume and normal pitch from the goose's position. It is
     * public so code outside this class can trigger it.
     */
    public void playStealSound() {
        this.method_5783(GooseMod.GOOSE_STEAL, 1.0f, 1.0f);
    }
}
