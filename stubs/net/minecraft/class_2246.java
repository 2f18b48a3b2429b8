// Stand-in for the game's built-in blocks; ids the mod does not explain are the fields' own names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false, 0);
    public static final class_2248 STONE = new class_2248("stone", true, 1.5f);
    public static final class_2248 field_10205 = new class_2248("gold_block", true, 3);
    public static final class_2248 field_10566 = new class_2248("field_10566", true, 0.5f);
    public static final class_2248 field_10445 = new class_2248("field_10445", true, 2);
    public static final class_2248 field_10161 = new class_2248("field_10161", true, 2);
    public static final class_2248 field_10102 = new class_2248("field_10102", true, 0.5f);
    public static final class_2248 field_10255 = new class_2248("field_10255", true, 0.6f);
}
