// Stand-in for the game's command source: who runs a command, in which world, and where its feedback goes; no permission is checked.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final String name;

    public class_2168(MinecraftServer server, class_3218 world, String name) {
        this.server = server;
        this.world = world;
        this.name = name;
    }

    public class_3218 method_9225() { return world; }

    public class_2168 method_9206(class_12096 permission) { return this; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        server.log("[" + name + "] " + feedback.get().getString());
    }

    public void method_9213(class_2561 error) { server.log("[" + name + "] error: " + error.getString()); }
}
