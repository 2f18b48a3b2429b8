// Stand-in for the game's experience orb: one orb holds the whole amount.
package net.minecraft;

public class class_1303 extends class_1297 {
    static final class_1299<class_1303> TYPE = new class_1299<>(class_2960.method_60655("minecraft", "experience_orb"), null, 0.5f, 0.5f);
    public final int amount;

    private class_1303(class_1937 world, class_243 pos, int amount) {
        super(TYPE, world);
        this.amount = amount;
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        world.method_8649(new class_1303(world, pos, amount));
    }
}
