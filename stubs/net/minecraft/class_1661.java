// Stand-in for the game's player inventory: 36 slots.
package net.minecraft;

import java.util.Arrays;

/**
 * Only the 36 main slots exist here, while the game's inventory also holds armour and offhand
 * slots.
 */
public class class_1661 {
    private final class_1799[] stacks = new class_1799[36];

    public class_1661() { Arrays.fill(stacks, class_1799.EMPTY); }

    public int method_5439() { return stacks.length; }

    public class_1799 method_5438(int slot) { return stacks[slot]; }

    public void set(int slot, class_1799 stack) { stacks[slot] = stack; }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = stacks[slot].split(amount);
        if (stacks[slot].method_7960()) stacks[slot] = class_1799.EMPTY;
        return taken;
    }
}
