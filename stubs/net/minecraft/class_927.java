// Stand-in for the game's mob renderer: built and asked for its texture and pose scale; nothing is drawn.
package net.minecraft;

public abstract class class_927<T extends class_1297, S extends class_10042, M> {
    private final M model;
    private final float shadowRadius;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract class_2960 method_3885(S state);

    public abstract S method_55269();

    protected void method_4042(S state, class_4587 matrices) {}

    protected float method_55832(class_10042 state) { return shadowRadius; }

    public M model() { return model; }

    public class_2960 texture() { return method_3885(method_55269()); }

    public float[] scale() {
        class_4587 matrices = new class_4587();
        method_4042(method_55269(), matrices);
        return matrices.scale();
    }
}
