// Stand-in for the game's command manager: runs a registered command, and records any other line as a vanilla command.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.server.MinecraftServer;

public class class_2170 {
    private final MinecraftServer server;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(MinecraftServer server) { this.server = server; }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

    public CommandDispatcher<class_2168> dispatcher() { return dispatcher; }

    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        if (!dispatcher.execute(line, source)) server.log("[command] " + line);
    }
}
