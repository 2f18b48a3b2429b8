// Stand-in for the game's command permission levels.
package net.minecraft;

public enum class_12096 { field_63208 }
