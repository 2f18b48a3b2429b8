// Stand-in for the game's server world: its server, players, particles, and the tick of its entities and END_WORLD_TICK handlers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class DamageSources {
        public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob_attack", attacker); }
    }

    public final List<String> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, String name, int groundTop) { super(server, name, groundTop); }

    public MinecraftServer method_8503() { return server; }

    public List<class_3222> method_18766(Predicate<? super class_3222> filter) {
        return players().stream().filter(filter).toList();
    }

    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            @SuppressWarnings("unchecked") T typed = (T) entity;
            if (entity.type() == type && filter.test(typed)) found.add(typed);
        }
        return found;
    }

    public DamageSources method_48963() { return new DamageSources(); }

    /**
     * Only notes the particle name and count, while the game sends the particles to the players
     * near that point.
     */
    public void method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle + " x" + count);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        ServerTickEvents.END_WORLD_TICK.handlers().forEach(handler -> handler.onEndTick(this));
    }
}
