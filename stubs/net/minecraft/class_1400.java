// Stand-in for the game's active target goal: a vanilla goal, which never starts here.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    public class_1400(class_1588 mob, Class<T> target, boolean checkVisibility) {}
}
