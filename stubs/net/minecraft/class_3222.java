// Stand-in for the game's server-side player, with the boss bars it is shown.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_3222 extends class_1657 {
    public static final class_1299<class_3222> TYPE =
        new class_1299<>(class_2960.method_60655("minecraft", "player"), null, 0.6f, 1.8f);

    static {
        // Sets only three attributes, while the game's players also get attack damage, luck and
        // others.
        FabricDefaultAttributeRegistry.register(TYPE, new class_5132.class_5133()
            .method_26868(class_5134.field_23716, 20)
            .method_26868(class_5134.field_23719, 0.1)
            .method_26868(class_5134.field_47760, 1));
    }

    public final Set<class_3213> bossBars = new LinkedHashSet<>();

    public class_3222(class_3218 world, String name) { super(TYPE, world, name); }
}
