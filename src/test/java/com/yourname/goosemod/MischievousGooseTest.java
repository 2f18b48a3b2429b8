/*
 * Checks the mischievous goose from outside: its announcement and prank commands in the server
 * log, sounds the world records, stolen items, pillar blocks, clones, and RandomCommandGoal on its
 * own. Each test starts a fresh server, often adds a second world through addWorld for a control
 * case, and moves time with Host.tick; commandsOn counts command lines that name a player.
 */
package com.yourname.goosemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.goosemod.entity.MischievousGooseEntity;
import com.yourname.goosemod.entity.ai.RandomCommandGoal;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class MischievousGooseTest {
    /**
     * A pillar may be built from any one of these five blocks; the pillar test accepts any of them
     * but needs both layers to match.
     */
    private static final List<class_2248> PILLAR_BLOCKS =
        List.of(class_2246.field_10566, class_2246.field_10445, class_2246.field_10161, class_2246.field_10102, class_2246.field_10255);

    private static long commandsOn(MinecraftServer server, String player) {
        // Requires the name with a space on each side, so longer names that contain it do not
        // match and a name ending the line is not counted.
        return server.log.stream().filter(line -> line.startsWith("[command] ") && line.contains(" " + player + " ")).count();
    }

    @Test
    void gooseAnnouncesItselfHonksAndPranksTheNearestPlayer() {
        MinecraftServer server = Host.server();
        class_3218 world = server.addWorld("void", class_1937.BOTTOM - 1); // no ground: the spawner adds no goose
        Host.player(world, 5.5, 0.5);
        MischievousGooseEntity goose = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);

        Host.tick(server, 1);
        assertEquals(1, Host.logged(server, "[command] tellraw @a {\"text\":\"[Goose] Let the fun BEGIN\",\"color\":\"gold\",\"bold\":true}"));
        // After one tick the announcement and exactly one command naming Player are logged.
        assertEquals(1, commandsOn(server, "Player"));
        Host.tick(server, 1199);
        // 1199 more ticks, 1200 in all, bring no second command naming Player.
        assertEquals(1, commandsOn(server, "Player"));
        // The one yellow line is not the gold announcement, and the announcement text appears once
        // over all 1200 ticks.
        assertEquals(1, Host.logged(server, "\"color\":\"yellow\""));
        assertEquals(1, Host.logged(server, "Let the fun BEGIN"));
        assertTrue(Host.played(world, GooseMod.GOOSE_AMBIENT) > 0);

        goose.method_64419(new class_1282("test", null), 1);
        // A single call with amount 1 must record exactly one hurt sound.
        assertEquals(1, Host.played(world, GooseMod.GOOSE_HURT));
    }

    @Test
    void noAnnouncementBesideAnotherGooseAndNoPrankOnSpectatorsOrFarPlayers() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        // Player is 13 blocks from the first goose and the spectator only 2; neither may receive a
        // command.
        Host.player(world, 13.5, 0.5);
        class_3222 spectator = new class_3222(world, "Ghost");
        spectator.spectator = true;
        spectator.method_5808(2.5, 64, 0.5, 0, 0);
        world.method_8649(spectator);
        Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);
        // A second goose one block from the first is expected to stop both announcements.
        Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 1.5);

        Host.tick(server, 100);
        assertEquals(0, Host.logged(server, "Let the fun BEGIN"));
        assertEquals(0, commandsOn(server, "Player"));
        assertEquals(0, commandsOn(server, "Ghost"));
    }

    @Test
    void aDyingGooseUndoesItsPranksOnTheNearestPlayer() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 5.5, 0.5);
        MischievousGooseEntity goose = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);

        // Removing the goose this way must still play the death sound and undo pranks aimed at
        // Player.
        goose.method_5768(world);
        assertFalse(goose.method_5805());
        assertEquals(1, Host.played(world, GooseMod.GOOSE_DEATH));
        assertEquals(1, Host.logged(server, "[command] attribute Player minecraft:scale base set 1.0"));
        for (String effect : new String[] {"levitation", "blindness", "slowness", "nausea", "darkness", "poison"}) {
            // Each of the six effects must be cleared by exactly one command naming Player.
            assertEquals(1, Host.logged(server, "[command] effect clear Player " + effect));
        }
    }

    @Test
    void gooseStealsOneItemFromAPlayerWhoHasOne() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 6.5, 0.5);
        class_1799 stack = new class_1799(class_1802.field_8397, 5);
        player.method_31548().set(7, stack);
        // A second world at height 63 holds a goose beside a player with nothing in inventory, as
        // the control for idle.
        class_3222 empty = Host.player(server.addWorld("second", 63), 6.5, 0.5);
        MischievousGooseEntity goose = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);
        MischievousGooseEntity idle = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, (class_3218) empty.method_73183(), 0.5, 0.5);

        Host.tick(server, 200);
        assertSame(class_1802.field_8397, goose.method_6047().method_7909());
        assertEquals(1, goose.method_6047().getCount());
        // The original stack object drops from 5 to 4, so the item is taken from it in place and
        // the goose holds a new one-item stack.
        assertEquals(4, stack.getCount());
        assertEquals(1, Host.played(world, GooseMod.GOOSE_STEAL));
        assertTrue(idle.method_6047().method_7960());
    }

    @Test
    void gooseBuildsAPillarAheadOfTheMovingPlayer() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 4.5, 0.5);
        // The value set here points along +x; the pillar is expected at x 6, ahead of the player's
        // block x 4.
        player.method_18800(0.3, 0, 0);
        Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);

        Host.tick(server, 100);
        class_2248 block = world.method_8320(new class_2338(6, 64, 0)).block();
        assertTrue(PILLAR_BLOCKS.contains(block), "pillar block " + block);
        assertSame(block, world.method_8320(new class_2338(6, 65, 0)).block());
        assertEquals(1, Host.played(world, class_3417.field_14871));
    }

    @Test
    void noPillarWhenWallsFillEverySpotAhead() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 4.5, 0.5);
        // Stone at x 4, z 2 to 4, y 64 beside the player; the test expects these walls to leave no
        // spot for a pillar, checked through the missing sound.
        for (int dz = 2; dz <= 4; dz++) world.method_8652(new class_2338(4, 64, dz), class_2246.STONE.method_9564(), 3);
        Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);

        Host.tick(server, 100);
        assertEquals(0, Host.played(world, class_3417.field_14871));
    }

    @Test
    void gooseClonesItselfAfterItsCooldownUnlessFiveAreNear() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        MischievousGooseEntity goose = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5);
        class_3218 crowded = server.addWorld("crowded", 63);
        for (int i = 0; i < 5; i++) Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, crowded, 0.5, i);

        Host.tick(server, 1200);
        // Through 1200 ticks the goose stays alone, and the clone appears on tick 1201.
        assertEquals(1, Host.count(world, MischievousGooseEntity.class));
        Host.tick(server, 1);
        List<MischievousGooseEntity> geese = world.method_8390(MischievousGooseEntity.class, goose.method_5829().method_1014(1), g -> g != goose);
        assertEquals(1, geese.size());
        // The clone must sit within one block, with its x equal to field_1352 of the original
        // goose's method_73189.
        assertEquals(goose.method_73189().field_1352, geese.get(0).method_23317());
        // Five geese in the crowded world must block cloning there.
        assertEquals(5, Host.count(crowded, MischievousGooseEntity.class));
    }

    @Test
    void randomCommandGoalPranksThePlayerThenWaits400Polls() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        Host.player(world, 5.5, 0.5);
        // The goal is built directly around a new goose and driven by hand, without ticking the
        // server.
        RandomCommandGoal goal = new RandomCommandGoal(Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0.5, 0.5));

        assertTrue(goal.method_6264());
        goal.method_6269();
        assertEquals(1, commandsOn(server, "Player"));
        // The 400 false results come from calls alone, with no server tick between them, so the
        // wait counts polls rather than ticks.
        for (int poll = 0; poll < 400; poll++) assertFalse(goal.method_6264());
        assertTrue(goal.method_6264());
    }
}
