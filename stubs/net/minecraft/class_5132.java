// Stand-in for the game's default attribute container and its builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static class class_5133 {
        private final Map<String, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(String attribute, double base) {
            values.put(attribute, base);
            return this;
        }

        Map<String, class_1324> create() {
            Map<String, class_1324> instances = new LinkedHashMap<>();
            values.forEach((attribute, base) -> instances.put(attribute, new class_1324(base)));
            return instances;
        }
    }
}
