// Stand-in for the game's entity attributes; ids the mod does not explain are the fields' own names.
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "max_health";
    public static final String field_23719 = "movement_speed";
    public static final String field_23721 = "attack_damage";
    public static final String field_47760 = "scale";
    public static final String field_23717 = "field_23717";
    public static final String field_23718 = "field_23718";
    public static final String field_23724 = "field_23724";
}
