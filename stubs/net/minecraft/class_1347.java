// Stand-in for the game's swim goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1588 mob) {}
}
