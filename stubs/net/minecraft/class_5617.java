// Stand-in for the game's entity renderer factory and its context, which bakes model parts from layers.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_927<T, ?, ?> create(class_5618 context);

    record Part(String layer) {}

    class class_5618 {
        public Part method_32167(String layer) { return new Part(layer); }
    }
}
