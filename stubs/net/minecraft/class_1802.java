// Stand-in for the game's built-in items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8695 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8397 = new class_1792(new class_1792.class_1793());
}
