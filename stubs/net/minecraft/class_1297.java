// Stand-in for the game's entity: type, world, position, rotation, velocity and its own random.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    int id;
    boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The entity's random is seeded from the world's random, which is seeded from the world's
        // name. The game instead gives each entity a fresh unseeded random.
        random = new class_5819(world.method_8409().method_43048(Integer.MAX_VALUE));
    }

    public class_1299<?> type() { return type; }

    public class_1937 method_73183() { return world; }

    public class_5819 method_59922() { return random; }

    public int method_5628() { return id; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_73189() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    void lookAt(class_1297 other) {
        yaw = (float) Math.toDegrees(Math.atan2(-(other.x - x), other.z - z));
    }

    public class_243 method_5720() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_238 method_5829() {
        double half = type.width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    public boolean method_5805() { return !removed; }

    public void method_31472() { world.remove(this); }

    public void method_5768(class_3218 world) { method_31472(); }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (sound != null) world.method_8396(null, method_24515(), sound, class_3419.field_15251, volume, pitch);
    }

    /**
     * The base tick does nothing, so velocity is stored but never moves the entity, while the game
     * moves entities by their velocity as they tick.
     */
    public void method_5773() {}

    public boolean method_5679(class_3218 world, class_1282 source) { return false; }

    public void method_5837(class_3222 player) {}

    public void method_5742(class_3222 player) {}

    public boolean method_61113(class_1937 from, class_1937 to) { return true; }

    public boolean method_5851() { return false; }

    public int method_22861() { return 0xFFFFFF; }

    @Override
    public String toString() { return type.id() + " #" + id; }
}
