// Stand-in for Brigadier's dispatcher: registered literals, each run by its whole line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { literals.put(command.getLiteral(), command.getCommand()); }

    /** Runs the line's command and returns true, or returns false when no literal is registered under it. */
    public boolean execute(String line, S source) {
        Command<S> command = literals.get(line.trim());
        if (command == null) return false;
        command.run(new CommandContext<>(source));
        return true;
    }
}
