// Stand-in for the game's particle types.
package net.minecraft;

public final class class_2398 {
    public static final String field_11236 = "minecraft:field_11236";
}
