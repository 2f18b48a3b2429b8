// Stand-in for the game's registry: entries kept by id, each id registered once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Nothing is ever frozen here, unlike the game, whose frozen registries refuse additions.
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
        return entry;
    }

    public T get(class_2960 id) { return entries.get(id); }
}
