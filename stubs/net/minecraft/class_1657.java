// Stand-in for the game's player: name, inventory, spectator and creative flags; its tick ticks each held stack.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    /**
     * Spectator and creative are plain fields in this stub, while the game works both out from the
     * player's game mode.
     */
    public boolean spectator;
    public boolean creative;

    public class_1657(class_1299<? extends class_1657> type, class_1937 world, String name) {
        super(type, world);
        this.name = name;
    }

    public boolean method_7325() { return spectator; }

    public boolean method_68878() { return creative; }

    public String method_5820() { return name; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    @Override
    public void method_5773() {
        super.method_5773();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, (class_3218) method_73183(), this, null);
        }
    }
}
