// Stand-in for the game's entity model layers.
package net.minecraft;

public final class class_5602 {
    public static final String field_27691 = "minecraft:field_27691";
}
