// Stand-in for the game's built-in items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8695 = item("gold_ingot");
    public static final class_1792 field_8397 = item("gold_nugget");

    private static class_1792 item(String name) {
        return new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name))));
    }
}
