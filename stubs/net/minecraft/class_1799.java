// Stand-in for the game's item stack: an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    /**
     * An empty stack returns its raw item here, which is null for EMPTY, while the game returns
     * air for any empty stack.
     */
    public class_1792 method_7909() { return item; }

    public boolean method_31574(class_1792 other) { return item == other; }

    public int getCount() { return count; }

    class_1799 split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new class_1799(item, taken);
    }
}
