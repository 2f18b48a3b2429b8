// Stand-in for the game's wander goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1588 mob, double speed) {}
}
