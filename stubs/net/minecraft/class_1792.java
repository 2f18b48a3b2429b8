// Stand-in for the game's item and its settings.
package net.minecraft;

public class class_1792 {
    public static class class_1793 {
        class_1299<?> spawnEgg;
        int maxCount = 64;
        class_1814 rarity;

        /**
         * The key is dropped here, while the game's item keeps it and cannot be built without one.
         */
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }

        public class_1793 method_72499(class_1299<?> type) { spawnEgg = type; return this; }

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }

        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
    }

    final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public boolean method_7886(class_1799 stack) { return false; }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {}

    public int maxCount() { return settings.maxCount; }

    public class_1814 rarity() { return settings.rarity; }
}
