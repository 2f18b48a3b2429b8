// Stand-in for the game's entity type: its id, size and factory, with the builder the mod uses.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public interface Factory<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

    public static class Lightning extends class_1297 {
        public Lightning(class_1299<?> type, class_1937 world) { super(type, world); }
    }

    public static final class_1299<Lightning> field_6112 =
        new class_1299<>(class_2960.method_60655("minecraft", "lightning_bolt"), Lightning::new, 0, 0);

    private final class_2960 id;
    private final Factory<T> factory;
    private final float width;
    private final float height;

    public class_1299(class_2960 id, Factory<T> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world, reason);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    public class_2960 id() { return id; }

    public float width() { return width; }

    public float height() { return height; }

    public static class class_1300<T extends class_1297> {
        private final Factory<T> factory;
        private float width = 1;
        private float height = 1;

        private class_1300(Factory<T> factory) { this.factory = factory; }

        /**
         * The spawn group is ignored here, while the game's builder keeps it on the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(Factory<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(key.value(), factory, width, height);
        }
    }
}
