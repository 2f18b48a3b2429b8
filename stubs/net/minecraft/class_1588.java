// Stand-in for the game's hostile mob: goal and target selectors, navigation, look control, ambient sound.
package net.minecraft;

public class class_1588 extends class_1309 {
    public class Navigation {
        public void method_6337(double x, double y, double z, double speed) {
            navTarget = new class_243(x, y, z);
            navEntity = null;
            navSpeed = speed;
        }

        public void method_6335(class_1297 entity, double speed) {
            navEntity = entity;
            navSpeed = speed;
        }
    }

    public class LookControl {
        /**
         * The stub turns at once and ignores both turn speeds, while the game turns gradually,
         * limited by those speeds.
         */
        public void method_6226(class_1297 entity, float yawSpeed, float pitchSpeed) { lookAt(entity); }
    }

    protected final class_1352.Selector field_6201 = new class_1352.Selector();
    protected final class_1352.Selector field_6185 = new class_1352.Selector();
    protected int field_6194;
    private final Navigation navigation = new Navigation();
    private final LookControl lookControl = new LookControl();
    private class_243 navTarget;
    private class_1297 navEntity;
    private double navSpeed;

    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26918() {
        return new class_5132.class_5133()
            .method_26868(class_5134.field_23716, 20)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23721, 2)
            .method_26868(class_5134.field_47760, 1);
    }

    protected void method_5959() {}

    protected class_3414 method_5994() { return null; }

    public Navigation method_5942() { return navigation; }

    public LookControl method_5988() { return lookControl; }

    public void method_25939(class_1304 slot) {}

    public boolean method_5947() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_59922().method_43048(80) == 0) method_5783(method_5994(), 1, 1);
        field_6201.tick();
        field_6185.tick();
        moveAlongNavigation();
    }

    /**
     * The mob moves in a straight line through any blocks, with no gravity, by speed times the
     * movement-speed attribute each tick. The game's navigation follows a path found around
     * blocks. With speed 1 and 0.25 movement speed, a target 1 block away gives f = 0.25.
     */
    private void moveAlongNavigation() {
        class_243 target = navEntity != null ? navEntity.method_73189() : navTarget;
        if (target == null) return;
        double dx = target.field_1352 - method_23317();
        double dy = target.field_1351 - method_23318();
        double dz = target.field_1350 - method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = navSpeed * method_5996(class_5134.field_23719).getValue();
        double f = distance <= step ? 1 : step / distance;
        setPos(method_23317() + dx * f, method_23318() + dy * f, method_23321() + dz * f);
        if (f == 1) {
            navTarget = null;
            navEntity = null;
        }
    }
}
