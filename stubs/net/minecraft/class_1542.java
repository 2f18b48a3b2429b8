// Stand-in for the game's item entity: a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    static final class_1299<class_1542> TYPE = new class_1299<>(class_2960.method_60655("minecraft", "item"), null, 0.25f, 0.25f);
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_5808(x, y, z, 0, 0);
    }

    public class_1799 method_6983() { return stack; }
}
