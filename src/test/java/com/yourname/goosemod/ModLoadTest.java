/*
 * Checks that Host.server leaves the mod registered: two entity types with their sizes and
 * starting values, items, sounds, three world-tick handlers, the killgeese command, client
 * renderers with textures and model layer, and mixin targets. Registry lookups go through goosemod
 * ids built by id, so a renamed path fails here.
 */
package com.yourname.goosemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.Launch;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1299;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_558;
import net.minecraft.class_5602;
import net.minecraft.class_7923;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static class_2960 id(String path) { return class_2960.method_60655("goosemod", path); }

    @Test
    void modLoadsThroughFabricModJson() {
        MinecraftServer server = Host.server();
        class_3218 world = server.overworld();

        class_1299<?> goose = class_7923.field_41177.get(id("mischievous_goose"));
        class_1299<?> golden = class_7923.field_41177.get(id("golden_goose"));
        assertEquals(0.4f, goose.width());
        assertEquals(0.7f, goose.height());
        assertEquals(1.6f, golden.width());
        assertEquals(2.4f, golden.height());
        MischievousGooseEntity mischievous = Host.spawn(GooseMod.MISCHIEVOUS_GOOSE, world, 0, 0);
        assertEquals(10, mischievous.method_6063());
        assertEquals(0.3, mischievous.method_5996(class_5134.field_23719).getValue());
        GoldenGooseEntity boss = Host.spawn(GooseMod.GOLDEN_GOOSE, world, 0, 0);
        assertEquals(125, boss.method_6063());
        assertEquals(6, boss.method_5996(class_5134.field_23721).getValue());

        // The spawn egg registered under this path must point at the very type object found in the
        // entity registry.
        assertSame(goose, ((class_1826) class_7923.field_41178.get(id("mischievous_goose_spawn_egg"))).entityType());
        assertSame(GooseMod.GOLDEN_GOOSE_EGG, class_7923.field_41178.get(id("golden_goose_egg")));
        for (String sound : new String[] {"ambient", "hurt", "death", "steal"}) {
            // The sound registered under each key must report that same key as its id.
            assertEquals(id("entity.goose." + sound), class_7923.field_41172.get(id("entity.goose." + sound)).id());
        }
        // Every test calls Host.server, and Event.register appends handlers, so this count of 3
        // also fails if a later load registers them again.
        assertEquals(3, ServerTickEvents.END_WORLD_TICK.handlers().size());
        server.method_3734().method_44252(server.method_3739(), "killgeese");
        // Two geese are alive, one mischievous and the golden boss, yet the message reports 1.
        assertEquals(1, Host.logged(server, "Removed 1 goose(s). Peace... for now."));
    }

    @Test
    void renderersAreBuiltFromTheGooseLayerWithTheirTextures() throws Exception {
        // Called only so the mod is loaded and its renderer factories are registered before
        // Launch.renderers runs.
        Host.server();
        // Launch.renderers throws if a renderer's texture cannot be read as an image, so a missing
        // texture file fails this test.
        Map<class_1299<?>, class_927<?, ?, ?>> renderers = Launch.renderers();
        class_927<?, ?, ?> goose = renderers.get(GooseMod.MISCHIEVOUS_GOOSE);
        class_927<?, ?, ?> golden = renderers.get(GooseMod.GOLDEN_GOOSE);
        assertEquals(id("textures/entity/goose.png"), goose.texture());
        assertEquals(id("textures/entity/golden_goose.png"), golden.texture());
        assertEquals(class_5602.field_27691, ((class_558) goose.model()).part().layer());
        assertEquals(class_5602.field_27691, ((class_558) golden.model()).part().layer());
        assertEquals(1f, goose.scale()[0]);
        assertEquals(3.5f, golden.scale()[1]);
    }

    @Test
    void mixinConfigsTargetExistingMethods() {
        Host.server();
        // Each entry pairs a mixin class with the target method it is checked against.
        assertTrue(Loader.MIXINS.contains("com.yourname.goosemod.mixin.GooseMixin -> net.minecraft.server.MinecraftServer.method_3735"));
        assertTrue(Loader.MIXINS.contains("com.yourname.goosemod.mixin.client.GooseClientMixin -> net.minecraft.class_310.method_1514"));
    }
}
