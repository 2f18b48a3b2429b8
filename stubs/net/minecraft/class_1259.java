// Stand-in for the game's boss bar: name, colour, style and percent.
package net.minecraft;

public class class_1259 {
    public enum class_1260 { field_5782, field_5784 }

    public enum class_1261 { field_5791 }

    private class_2561 name;
    private class_1260 color;
    private final class_1261 style;
    private float percent = 1;

    public class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public void method_5413(class_2561 name) { this.name = name; }

    public void method_5416(class_1260 color) { this.color = color; }

    public void method_5408(float percent) { this.percent = percent; }

    public class_2561 name() { return name; }

    public class_1260 color() { return color; }

    public float percent() { return percent; }

    @Override
    public String toString() { return name.getString() + " " + color + " " + style + " " + percent; }
}
