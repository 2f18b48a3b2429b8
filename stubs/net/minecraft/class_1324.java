// Stand-in for the game's attribute instance: a base value and modifiers kept by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) { this.base = base; }

    public void method_26835(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }

    public void method_6200(class_2960 id) { modifiers.remove(id); }

    /**
     * The result is not clamped to the attribute's allowed range, as it is in the game.
     */
    public double getValue() {
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) value += m.value();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.value();
        return value;
    }
}
