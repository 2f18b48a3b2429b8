// Stand-in for the game's falling block: thrown from the ground, it leaves air where it stood.
package net.minecraft;

public class class_1540 extends class_1297 {
    static final class_1299<class_1540> TYPE = new class_1299<>(class_2960.method_60655("minecraft", "falling_block"), null, 0.98f, 0.98f);
    public final class_2680 state;

    private class_1540(class_1937 world, class_2680 state) {
        super(TYPE, world);
        this.state = state;
    }

    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 block = new class_1540(world, state);
        block.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8649(block);
        return block;
    }
}
