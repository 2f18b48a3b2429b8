// Stand-in for the game's look-around goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1588 mob) {}
}
