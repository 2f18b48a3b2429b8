// Stand-in for the game's entity model the geese share, built from a model part.
package net.minecraft;

public record class_558(class_5617.Part part) {}
