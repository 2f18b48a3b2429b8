// Stand-in for the game's render state of the model the geese share.
package net.minecraft;

public class class_10009 extends class_10042 {}
