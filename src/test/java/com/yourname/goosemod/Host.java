/*
 * Test helpers that load the mod and start a new server, place players and entities at y 64,
 * advance ticks and count log lines, recorded sounds and live entities. Loader.load(true) runs
 * before every new server, so each test gets its own server while sharing whatever the loader
 * registered.
 */
package com.yourname.goosemod;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/** Boots the mod as the loader does (once per JVM, client side included) and builds fresh servers. */
final class Host {
    static MinecraftServer server() {
        try {
            Loader.load(true);
        } catch (Exception e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return new MinecraftServer();
    }

    static class_3222 player(class_3218 world, double x, double z) {
        class_3222 player = new class_3222(world, "Player");
        // Players and spawned entities both land at y 64 with zero angles; only x and z vary.
        player.method_5808(x, 64, z, 0, 0);
        world.method_8649(player);
        return player;
    }

    static <T extends class_1297> T spawn(class_1299<T> type, class_3218 world, double x, double z) {
        T entity = type.method_5883(world, class_3730.field_16471);
        entity.method_5808(x, 64, z, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    static long logged(MinecraftServer server, String text) {
        // Matches text anywhere in a line, so a fragment counts every line containing it; tests
        // keep prefixes like "[chat] " to tell channels apart.
        return server.log.stream().filter(line -> line.contains(text)).count();
    }

    static long played(class_1937 world, class_3414 sound) {
        return world.sounds.stream().filter(sound::equals).count();
    }

    static <T> long count(class_1937 world, Class<T> type) {
        // Only entities passing method_5805 are counted, so killed geese drop out of the total.
        return world.entities().stream().filter(type::isInstance).filter(class_1297::method_5805).count();
    }
}
