// Stand-in for the game client; here only a mixin target, never run.
package net.minecraft;

public class class_310 {
    public void method_1514() {}
}
