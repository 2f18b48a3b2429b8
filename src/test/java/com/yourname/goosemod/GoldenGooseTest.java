/*
 * Drives the golden goose boss and its egg item through real server ticks and checks the results
 * from outside: boss bar name and percent, chat lines counted in the server log, values read off
 * the boss and player, and entities left in the world. Each test builds a fresh server through
 * Host, places a player and the boss at y 64, calls entity methods directly, then advances time
 * with Host.tick, so timed behaviour is pinned to exact tick counts. stacked and minions read
 * world state back, and enrage moves a boss into phase 2 for the minion tests.
 */
package com.yourname.goosemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1303;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class GoldenGooseTest {
    /**
     * One shared value passed first to every method_64419 call in this class; only the second
     * argument changes between calls, from 25 up to 1000.
     */
    private static final class_1282 HIT = new class_1282("test", null);

    /**
     * Sums getCount over every class_1542 whose method_6983 matches item, so several separate
     * stacks of one item add up to one total; other entities fail the pattern match and a world
     * without matches gives 0.
     */
    private static int stacked(class_3218 world, class_1792 item) {
        return world.entities().stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(item))
            .mapToInt(e -> ((class_1542) e).method_6983().getCount()).sum();
    }

    private static List<MischievousGooseEntity> minions(GoldenGooseEntity boss) {
        // Returns every MischievousGooseEntity inside the boss box grown by 5, with no filter;
        // geese farther out, such as the six at x 20.5 in noMinionsWhereSixGeeseAreNear, are not
        // returned.
        return boss.method_73183().method_8390(MischievousGooseEntity.class, boss.method_5829().method_1014(5), g -> true);
    }

    /** Deals a lethal hit, then ticks through the iframe until the boss is enraged. */
    private static void enrage(MinecraftServer server, GoldenGooseEntity boss) {
        boss.method_64419(HIT, 1000);
        // 125 ticks matches the first test: 124 ticks after the hit the phase still reads 0 and
        // the 125th tick sets it to 2, so callers start from an enraged boss.
        Host.tick(server, 125);
    }

    @Test
    void bossSurvivesItsFirstDeathEnragesAndDropsLootOnTheSecond() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 20.5, 0.5);
        GoldenGooseEntity boss = Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0.5, 0.5);
        // The bar is expected on the player straight after the boss spawns, before any tick has
        // run, even though the player stands 20 blocks away.
        class_3213 bar = player.bossBars.iterator().next();
        assertEquals("Golden Goose", bar.name().getString());

        boss.method_64419(HIT, 25);
        Host.tick(server, 1);
        // 0.8 is 100 / 125, consistent with 25 taken from the 125 that ModLoadTest reads from
        // method_6063 on a new boss.
        assertEquals(0.8f, bar.percent());

        // The first 1000 must not kill: the boss stays alive, the bar is renamed Iframe, the
        // refusal line is logged once, and a second 1000 at once returns false.
        boss.method_64419(HIT, 1000);
        assertTrue(boss.method_5805());
        assertEquals("Iframe", bar.name().getString());
        assertEquals(1, Host.logged(server, "[chat] The Golden Goose refuses to fall!"));
        assertFalse(boss.method_64419(HIT, 1000));
        Host.tick(server, 10);
        // 11 after 10 ticks and 125 after 124 in all show method_6032 climbing by exactly one per
        // tick from 1.
        assertEquals(11, boss.method_6032());
        Host.tick(server, 114);
        assertEquals(125, boss.method_6032());
        assertEquals(0, boss.getPhase());
        Host.tick(server, 1);
        // The phase goes straight from 0 to 2 on the tick after the value is back to 125.
        assertEquals(2, boss.getPhase());
        assertEquals(0.375, boss.method_5996(class_5134.field_23719).getValue(), 1e-9);
        // ModLoadTest reads 6 for field_23721 at spawn, so enraging raises it by 1.
        assertEquals(7, boss.method_5996(class_5134.field_23721).getValue());
        assertEquals(1.5, boss.method_5996(class_5134.field_47760).getValue());
        assertEquals("Golden Goose - Enraged", bar.name().getString());
        assertEquals(1, Host.logged(server, "[chat] The Golden Goose is ENRAGED!"));

        // The second 1000 is final: it kills the boss and drops exactly one egg plus ingots and
        // nuggets checked against ranges rather than fixed counts.
        boss.method_64419(HIT, 1000);
        assertFalse(boss.method_5805());
        assertEquals(1, stacked(world, GooseMod.GOLDEN_GOOSE_EGG));
        int ingots = stacked(world, class_1802.field_8695);
        int nuggets = stacked(world, class_1802.field_8397);
        assertTrue(ingots >= 5 && ingots <= 10, "ingots " + ingots);
        assertTrue(nuggets >= 10 && nuggets <= 20, "nuggets " + nuggets);
        // The class_1303 entities may be split any way, but their amount fields must total 500.
        assertEquals(500, world.entities().stream().filter(e -> e instanceof class_1303).mapToInt(e -> ((class_1303) e).amount).sum());
        // Death must empty the bar of players and also remove it from the player's own set.
        assertTrue(bar.players().isEmpty());
        assertTrue(player.bossBars.isEmpty());
        assertEquals(1, Host.logged(server, "[chat] The Golden Goose has been defeated!"));
    }

    @Test
    void shockwaveFromHalfHealthHurtsPushesAndThrowsTheGround() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 5.5, 0.5);
        GoldenGooseEntity boss = Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0.5, 0.5);
        // 62.5 is half of 125; noShockwaveAboveHalfHealth sets 63 and expects no damage, so the
        // shockwave starts somewhere in between.
        boss.method_6033(62.5f);

        Host.tick(server, 1);
        // The player falls from 20, the value the no-shockwave test keeps, to 12 on the first
        // tick, so one shockwave takes 8.
        assertEquals(12, player.method_6032());
        // Player and boss share z 0.5 and the player is 5 blocks along +x, so one component is
        // expected positive and the other exactly 0.
        assertTrue(player.method_18798().field_1352 > 0);
        assertEquals(0, player.method_18798().field_1350);
        List<class_1540> thrown = world.method_8390(class_1540.class, boss.method_5829().method_1014(10), b -> true);
        // Open bounds on the count of class_1540 entities within 10 blocks, since the number
        // thrown varies.
        assertTrue(thrown.size() > 20 && thrown.size() < 150, "thrown " + thrown.size());
        for (class_1540 block : thrown) {
            assertTrue(block.state.method_27852(class_2246.STONE));
            // Each thrown block must carry the stone state, leave its own position empty in the
            // world, and have a method_18798 field_1351 of at least 0.3.
            assertTrue(world.method_8320(block.method_24515()).method_26215());
            assertTrue(block.method_18798().field_1351 >= 0.3);
        }
        assertFalse(world.particles.isEmpty());

        Host.tick(server, 100);
        assertEquals(12, player.method_6032());
        Host.tick(server, 1);
        // 12 holds for 100 more ticks and drops to 4 on the 102nd tick, so the next shockwave
        // comes 101 ticks after the first and takes another 8.
        assertEquals(4, player.method_6032());
    }

    @Test
    void noShockwaveAboveHalfHealth() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 5.5, 0.5);
        Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0.5, 0.5).method_6033(63);

        Host.tick(server, 20);
        assertEquals(20, player.method_6032());
    }

    @Test
    void enragedBossSummonsTwoOrThreeMinionsThenWaits() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        GoldenGooseEntity boss = Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0.5, 0.5);
        // 50 ticks before enraging must summon nothing, so summoning is tied to the enraged phase.
        Host.tick(server, 50);
        assertEquals(0, minions(boss).size());

        enrage(server, boss);
        Host.tick(server, 1);
        List<MischievousGooseEntity> minions = minions(boss);
        assertTrue(minions.size() == 2 || minions.size() == 3, "minions " + minions.size());
        for (MischievousGooseEntity minion : minions) {
            // Horizontal distance from the boss spawn point at x 0.5, z 0.5; every minion must
            // land between 2 and 5 blocks out.
            double distance = Math.hypot(minion.method_23317() - 0.5, minion.method_23321() - 0.5);
            assertTrue(distance >= 2 && distance <= 5, "distance " + distance);
        }
        Host.tick(server, 200);
        // For 200 ticks after the first batch the live count stays at the batch size, and the
        // 201st tick adds more, so summons are 201 ticks apart.
        assertEquals(minions.size(), Host.count(world, MischievousGooseEntity.class));
        Host.tick(server, 1);
        assertTrue(Host.count(world, MischievousGooseEntity.class) > minions.size());
    }

    @Test
    void noMinionsWhereSixGeeseAreNear() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        GoldenGooseEntity boss = Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0.5, 0.5);
        // Six geese at x 20.5, beyond the 5-block reach of minions, are still expected to stop any
        // summon.
        for (int i = 0; i < 6; i++) Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 20.5, i);

        enrage(server, boss);
        Host.tick(server, 10);
        assertEquals(6, Host.count(world, MischievousGooseEntity.class));
    }

    @Test
    void eachEggCarriedAddsHealthAndRaisesTheEffectOnceUntilTheEggsAreGone() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();
        class_3222 player = Host.player(world, 0.5, 0.5);
        player.method_31548().set(3, new class_1799(GooseMod.GOLDEN_GOOSE_EGG));

        // One egg in slot 3 turns the 20 read elsewhere in this test into 30, with amplifier 1 and
        // duration 60.
        Host.tick(server, 1);
        assertEquals(30, player.method_6063());
        assertEquals(1, player.effect(class_1294.field_5926).amplifier());
        assertEquals(60, player.effect(class_1294.field_5926).duration());

        player.method_31548().set(0, new class_1799(GooseMod.GOLDEN_GOOSE_EGG));
        player.method_31548().set(20, new class_1799(GooseMod.GOLDEN_GOOSE_EGG));
        Host.tick(server, 2);
        // Eggs in slots 0, 3 and 20 all count: three eggs give 50, 10 over the base per egg, and
        // amplifier 5.
        assertEquals(50, player.method_6063());
        assertEquals(5, player.effect(class_1294.field_5926).amplifier());

        for (int slot : new int[] {0, 3, 20}) player.method_31548().set(slot, class_1799.EMPTY);
        Host.tick(server, 1);
        // With all three slots emptied the value falls back to 20 on the next tick.
        assertEquals(20, player.method_6063());

        class_1792 egg = GooseMod.GOLDEN_GOOSE_EGG;
        assertTrue(egg.method_7886(new class_1799(egg)));
        assertEquals(1, egg.maxCount());
        assertEquals(class_1814.field_8904, egg.rarity());
    }
}
