// Stand-in for the game's look-at-entity goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1361 extends class_1352 {
    public class_1361(class_1588 mob, Class<? extends class_1309> target, float range) {}
}
