// Stand-in for the game's boss bar: its name and percent; colour and style are not kept, as nothing is drawn.
package net.minecraft;

public class class_1259 {
    public enum class_1260 { field_5782, field_5784 }

    public enum class_1261 { field_5791 }

    private class_2561 name;
    private float percent = 1;

    public class_1259(class_2561 name, class_1260 color, class_1261 style) { this.name = name; }

    public void method_5413(class_2561 name) { this.name = name; }

    public void method_5416(class_1260 color) {}

    public void method_5408(float percent) { this.percent = percent; }

    public class_2561 name() { return name; }

    public float percent() { return percent; }
}
