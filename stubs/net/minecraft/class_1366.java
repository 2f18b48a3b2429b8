// Stand-in for the game's melee attack goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1588 mob, double speed, boolean pauseWhenIdle) {}
}
