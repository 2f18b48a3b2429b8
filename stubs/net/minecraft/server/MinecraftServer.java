// Stand-in for the game's server: its worlds, commands, broadcasts and tick; every line it prints is kept in log.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class MinecraftServer {
    public class PlayerManager {
        /**
         * Only logs the text here, while the game also sends it to every connected player.
         */
        public void method_43514(class_2561 message, boolean overlay) { log("[chat] " + message.getString()); }
    }

    public final List<String> log = new ArrayList<>();
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private final class_2170 commands = new class_2170(this);
    private final PlayerManager playerManager = new PlayerManager();

    public MinecraftServer() {
        method_3735();
        CommandRegistrationCallback.EVENT.handlers().forEach(callback -> callback.register(commands.dispatcher(), this, true));
    }

    /** Loads the worlds: one flat overworld, solid up to y 63. */
    protected void method_3735() { addWorld("overworld", 63); }

    public class_3218 addWorld(String name, int groundTop) {
        class_3218 world = new class_3218(this, name, groundTop);
        worlds.put(name, world);
        return world;
    }

    public class_3218 overworld() { return worlds.get("overworld"); }

    public class_2170 method_3734() { return commands; }

    public class_2168 method_3739() { return new class_2168(this, overworld(), "Server"); }

    public PlayerManager method_3760() { return playerManager; }

    /**
     * Only ticks each world, while the game's tick also handles players, autosaving and timing.
     */
    public void tick() { worlds.values().forEach(class_3218::tick); }

    public void log(String line) {
        log.add(line);
        System.out.println(line);
    }
}
