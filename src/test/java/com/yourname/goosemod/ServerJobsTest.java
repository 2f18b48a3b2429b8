/*
 * Covers server-wide jobs through their entry points: the killgeese command, natural goose
 * spawning near a player, and summoning the golden goose by dropping a gold ingot on a gold altar.
 * Tests run the command dispatcher or many ticks, then read entities, blocks, sounds and log
 * lines; second worlds from addWorld serve as controls.
 */
package com.yourname.goosemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    @Test
    void killgeeseKillsTheGeeseOfTheCommandsWorldOnly() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        // Geese at x 0, 40 and 80, so distance from any point does not limit the kill.
        for (int i = 0; i < 3; i++) Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, i * 40, 0);
        // A goose in another world must survive the command.
        MischievousGooseEntity elsewhere = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, server.addWorld("second", 63), 0, 0);

        server.method_3734().method_44252(server.method_3739(), "killgeese");
        assertEquals(0, Host.count(world, MischievousGooseEntity.class));
        assertEquals(3, Host.played(world, GooseMod.GOOSE_DEATH));
        assertTrue(elsewhere.method_5805());
        assertEquals(1, Host.logged(server, "[command] attribute @a minecraft:scale base set 1.0"));
        // Three geese die but the scale reset is logged once and the @a effect clears six times,
        // so these lines come once per command run rather than per goose.
        assertEquals(6, Host.logged(server, "[command] effect clear @a "));
        assertEquals(1, Host.logged(server, "Removed 3 goose(s). Peace... for now."));

        server.method_3734().method_44252(server.method_3739(), "killgeese");
        // A second run finds no geese and reports 0, while the earlier "Removed 3" line is still
        // counted once.
        assertEquals(1, Host.logged(server, "Removed 0 goose(s). Peace... for now."));
    }

    @Test
    void geeseSpawnOnSolidGroundTenToTwentyFiveBlocksFromThePlayer() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 0.5, 0.5);
        // Ticks up to 6000 times but stops on the first live goose, so the check below expects
        // exactly one.
        for (int tick = 0; tick < 6000 && Host.count(world, MischievousGooseEntity.class) == 0; tick++) server.tick();

        // Searches 100 blocks around the first entity in the world, the player added above.
        List<MischievousGooseEntity> geese = world.method_8390(MischievousGooseEntity.class, world.entities().get(0).method_5829().method_1014(100), g -> true);
        assertEquals(1, geese.size());
        MischievousGooseEntity goose = geese.get(0);
        for (double offset : new double[] {goose.method_23317() - 0.5, goose.method_23321() - 0.5}) {
            // Both x and z offsets must lie between 10 and 25 in size, so (12, -20) passes while
            // (5, 20) fails on x.
            assertTrue(Math.abs(offset) >= 10 && Math.abs(offset) <= 25, "offset " + offset);
        }
        // The block under the goose's position must satisfy method_51367.
        assertTrue(world.method_8320(goose.method_24515().method_10074()).method_51367());
    }

    @Test
    void noGooseSpawnsWhereFiveAreNearOrGroundIsMissing() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 0, 0);
        // Five geese 30 blocks from the player must already block further spawns.
        for (int i = 0; i < 5; i++) Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 30, i);
        class_3218 empty = server.addWorld("void", class_1937.BOTTOM - 1);
        Host.player(empty, 0, 0);

        Host.tick(server, 3000);
        assertEquals(5, Host.count(world, MischievousGooseEntity.class));
        assertEquals(0, Host.count(empty, MischievousGooseEntity.class));
    }

    /**
     * Lays a 3x3 of field_10205 at y 63 centred on (5, 5), leaving out corner (6, 6) when
     * incomplete, then drops one ingot at 5.5, 64, 5.5 above the centre.
     */
    private static class_1542 altar(class_3218 world, boolean complete) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (complete || dx != 1 || dz != 1) world.method_8652(new class_2338(5 + dx, 63, 5 + dz), class_2246.field_10205.method_9564(), 3);
            }
        }
        class_1542 ingot = new class_1542(world, 5.5, 64, 5.5, new class_1799(class_1802.field_8695));
        world.method_8649(ingot);
        return ingot;
    }

    @Test
    void goldIngotOnAGoldAltarSummonsTheGoldenGoose() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 0, 0);
        class_1542 ingot = altar(world, true);

        Host.tick(server, 20);
        assertFalse(ingot.method_5805());
        for (int dx = -1; dx <= 1; dx++) {
            // All nine altar blocks must be emptied, the corner included.
            for (int dz = -1; dz <= 1; dz++) assertTrue(world.method_8320(new class_2338(5 + dx, 63, 5 + dz)).method_26215());
        }
        GoldenGooseEntity boss = world.method_8390(GoldenGooseEntity.class, ingot.method_5829().method_1014(1), g -> true).get(0);
        assertEquals(new class_2338(5, 64, 5), boss.method_24515());
        // The boss is placed at the centre of block (5, 64, 5), so its x reads 5.5.
        assertEquals(5.5, boss.method_23317());
        // An entity of type field_6112 must also appear in the boss's block.
        assertTrue(world.entities().stream().anyMatch(e -> e.type() == class_1299.field_6112 && e.method_24515().equals(new class_2338(5, 64, 5))));
        assertEquals(1, Host.played(world, class_3417.field_14671));
        assertEquals(1, Host.logged(server, "[chat] The Golden Goose has awakened!"));
    }

    @Test
    void anIncompleteAltarDoesNothing() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 0, 0);
        class_1542 ingot = altar(world, false);

        // Twice the 20 ticks a complete altar needs, yet the ingot stays and no boss appears.
        Host.tick(server, 40);
        assertTrue(ingot.method_5805());
        assertEquals(0, Host.count(world, GoldenGooseEntity.class));
    }
}
