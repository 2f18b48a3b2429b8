// Stand-in for the game's status effects.
package net.minecraft;

public final class class_1294 {
    public static final String field_5926 = "minecraft:field_5926";
}
