// Stand-in for the game's reasons an entity is spawned.
package net.minecraft;

public enum class_3730 { field_16459, field_16461, field_16471 }
