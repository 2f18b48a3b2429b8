// Stand-in for the game's world: flat ground up to groundTop, blocks set on top of it, entities, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final int BOTTOM = -64;
    public static final int TOP = 320;
    protected final MinecraftServer server;
    private final int groundTop;
    private final class_5819 random;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private int lastId;

    protected class_1937(MinecraftServer server, String name, int groundTop) {
        this.server = server;
        this.groundTop = groundTop;
        random = new class_5819(name.hashCode());
    }

    public boolean method_8608() { return !(this instanceof class_3218); }

    public class_5819 method_8409() { return random; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        return (y >= BOTTOM && y <= groundTop ? class_2246.STONE : class_2246.field_10124).method_9564();
    }

    /**
     * The flags are ignored, and positions outside BOTTOM..TOP are stored too. The game refuses
     * those and returns false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The heightmap type is ignored: the first non-air block from the top counts. The game's
     * heightmap types differ in which blocks they count.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = TOP - 1; y >= BOTTOM; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return BOTTOM;
    }

    public boolean method_8649(class_1297 entity) {
        entity.id = ++lastId;
        entities.add(entity);
        server.log("[entity] added " + entity + " at " + entity.method_23317() + " " + entity.method_23318() + " " + entity.method_23321());
        if (entity instanceof class_3222 player) entities.forEach(other -> { if (other != player) other.method_5837(player); });
        else players().forEach(entity::method_5837);
        return true;
    }

    void remove(class_1297 entity) {
        if (entity.removed) return;
        entity.removed = true;
        entities.remove(entity);
        server.log("[entity] removed " + entity);
        if (entity instanceof class_3222 player) entities.forEach(other -> other.method_5742(player));
        else players().forEach(entity::method_5742);
    }

    /**
     * The sound is only recorded. Its position, category, volume and pitch are dropped, and the
     * game would instead send it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> !(entity instanceof class_1657 player && player.method_7325()));
    }

    public class_1657 method_18460(class_1297 from, double range) {
        class_1657 closest = null;
        for (class_1657 player : method_8390(class_1657.class, from.method_5829().method_1014(range), class_1297::method_5805)) {
            double distance = player.method_5858(from);
            if (distance <= range * range && (closest == null || distance < closest.method_5858(from))) closest = player;
        }
        return closest;
    }

    List<class_3222> players() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    public List<class_1297> entities() { return List.copyOf(entities); }
}
