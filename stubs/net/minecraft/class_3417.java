// Stand-in for the game's built-in sound events; each id is the field's own name.
package net.minecraft;

public final class class_3417 {
    public record Holder<T>(T comp_349) {}

    public static final class_3414 field_15086 = of("field_15086");
    public static final class_3414 field_15195 = of("field_15195");
    public static final class_3414 field_14871 = of("field_14871");
    public static final class_3414 field_14733 = of("field_14733");
    public static final class_3414 field_15193 = of("field_15193");
    public static final class_3414 field_14671 = of("field_14671");
    public static final Holder<class_3414> field_15152 = new Holder<>(of("field_15152"));

    /**
     * Registers nothing here, while the game registers each of its built-in sound events.
     */
    private static class_3414 of(String name) { return class_3414.method_47908(class_2960.method_60655("minecraft", name)); }
}
