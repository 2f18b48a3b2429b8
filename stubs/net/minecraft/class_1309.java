// Stand-in for the game's living entity: attributes, health, damage and death, status effects, equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private final Map<String, class_1324> attributes;
    private final Map<String, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + type.id());
        attributes = defaults.create();
        health = method_6063();
    }

    public class_1324 method_5996(String attribute) { return attributes.get(attribute); }

    public float method_6063() { return (float) attributes.get(class_5134.field_23716).getValue(); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * Each call takes the full amount: there is no armour, no hurt cooldown between hits and no
     * knockback, all of which the game's living entity applies.
     */
    public boolean method_64419(class_1282 source, float amount) {
        if (!method_5805() || method_5679((class_3218) method_73183(), source)) return false;
        method_6033(health - amount);
        method_5783(method_6011(source), 1, 1);
        if (health <= 0) method_6078(source);
        return true;
    }

    @Override
    public void method_5768(class_3218 world) {
        health = 0;
        method_6078(new class_1282("kill", null));
    }

    /**
     * The entity is removed at once here, while the game keeps a dead entity through its death
     * animation before removing it.
     */
    public void method_6078(class_1282 source) {
        method_5783(method_6002(), 1, 1);
        method_31472();
    }

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    public float method_6017() { return 1; }

    public void method_6092(class_1293 effect) { effects.put(effect.effect(), effect); }

    public class_1293 effect(String effect) { return effects.get(effect); }

    public class_1799 method_6047() { return equipment.getOrDefault(class_1304.field_6173, class_1799.EMPTY); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
}
