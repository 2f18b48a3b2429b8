// Stand-in for the game's block: an id, whether it is solid, and its hardness.
package net.minecraft;

public class class_2248 {
    final String id;
    final boolean solid;
    final float hardness;
    private final class_2680 state = new class_2680(this);

    public class_2248(String id, boolean solid, float hardness) {
        this.id = id;
        this.solid = solid;
        this.hardness = hardness;
    }

    public class_2680 method_9564() { return state; }

    @Override
    public String toString() { return id; }
}
