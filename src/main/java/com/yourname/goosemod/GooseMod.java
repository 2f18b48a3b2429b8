/*
 * Registers the mod's content when the class loads, then wires behaviour into the server in
 * onInitialize. The static fields run in the order they are written. They create two entity types,
 * each with its own key, a spawn egg for the small goose, four sounds and the golden egg item.
 * onInitialize adds default attributes for both entity types. It also hooks three
 * end-of-world-tick handlers: the spawner, the altar detector, and a pass that strips the golden
 * egg health bonus from players. Finally it adds a killgeese command, which removes every
 * mischievous goose in the caller's world and then runs a fixed list of reset commands against all
 * players.
 */
package com.yourname.goosemod;

import com.mojang.brigadier.context.CommandContext;
import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;
import com.yourname.goosemod.item.GoldenGooseEggItem;
import com.yourname.goosemod.spawn.GoldenGooseAltarDetector;
import com.yourname.goosemod.spawn.GooseSpawner;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_12096;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GooseMod implements ModInitializer {
    public static final String MOD_ID = "goosemod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The key combines the mod id namespace with a path. The same key is handed to the builder
     * below, so the entity type and its registry entry agree on one identifier.
     */
    public static final class_5321<class_1299<?>> GOOSE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "mischievous_goose")
    );

    /**
     * The two floats give the hitbox size, a small 0.4 by 0.7 box. The golden goose reuses this
     * pattern with a much larger box.
     */
    public static final class_1299<MischievousGooseEntity> MISCHIEVOUS_GOOSE = class_2378.method_39197(
        class_7923.field_41177,
        GOOSE_KEY,
        class_1299.class_1300.method_5903(MischievousGooseEntity::new, class_1311.field_6302)
            .method_17687(0.4f, 0.7f)
            .method_5905(GOOSE_KEY)
    );

    public static final class_5321<class_1792> GOOSE_EGG_KEY = class_5321.method_29179(
        class_7924.field_41197,
        class_2960.method_60655(MOD_ID, "mischievous_goose_spawn_egg")
    );

    /**
     * The egg links to MISCHIEVOUS_GOOSE, so it must stay below that field. Static fields
     * initialise top to bottom, and an earlier position would read null.
     */
    public static final class_1792 GOOSE_SPAWN_EGG = class_2378.method_39197(
        class_7923.field_41178,
        GOOSE_EGG_KEY,
        new class_1826(new class_1792.class_1793()
            .method_63686(GOOSE_EGG_KEY)
            .method_72499(MISCHIEVOUS_GOOSE))
    );

    /**
     * Each sound is built and registered with the same identifier, so its registry entry and its
     * sound event id match. The three sounds below follow the same pattern.
     */
    public static final class_3414 GOOSE_AMBIENT = class_2378.method_10230(
        class_7923.field_41172,
        class_2960.method_60655(MOD_ID, "entity.goose.ambient"),
        class_3414.method_47908(class_2960.method_60655(MOD_ID, "entity.goose.ambient"))
    );

    public static final class_3414 GOOSE_HURT = class_2378.method_10230(
        class_7923.field_41172,
        class_2960.method_60655(MOD_ID, "entity.goose.hurt"),
        class_3414.method_47908(class_2960.method_60655(MOD_ID, "entity.goose.hurt"))
    );

    public static final class_3414 GOOSE_DEATH = class_2378.method_10230(
        class_7923.field_41172,
        class_2960.method_60655(MOD_ID, "entity.goose.death"),
        class_3414.method_47908(class_2960.method_60655(MOD_ID, "entity.goose.death"))
    );

    public static final class_3414 GOOSE_STEAL = class_2378.method_10230(
        class_7923.field_41172,
        class_2960.method_60655(MOD_ID, "entity.goose.steal"),
        class_3414.method_47908(class_2960.method_60655(MOD_ID, "entity.goose.steal"))
    );

    // ===== Golden Goose Boss =====

    public static final class_5321<class_1299<?>> GOLDEN_GOOSE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "golden_goose")
    );

    /**
     * The box is 1.6 by 2.4, which pairs with the 3.5 times model scale in the client renderer.
     */
    public static final class_1299<GoldenGooseEntity> GOLDEN_GOOSE = class_2378.method_39197(
        class_7923.field_41177,
        GOLDEN_GOOSE_KEY,
        class_1299.class_1300.method_5903(GoldenGooseEntity::new, class_1311.field_6302)
            .method_17687(1.6f, 2.4f)
            .method_5905(GOLDEN_GOOSE_KEY)
    );

    public static final class_5321<class_1792> GOLDEN_GOOSE_EGG_KEY = class_5321.method_29179(
        class_7924.field_41197,
        class_2960.method_60655(MOD_ID, "golden_goose_egg")
    );

    /**
     * Unlike the spawn egg, this item is created with its own item class and no entity link.
     */
    public static final class_1792 GOLDEN_GOOSE_EGG = class_2378.method_39197(
        class_7923.field_41178,
        GOLDEN_GOOSE_EGG_KEY,
        new GoldenGooseEggItem(new class_1792.class_1793()
            .method_63686(GOLDEN_GOOSE_EGG_KEY))
    );

    @Override
    public void onInitialize() {
        // Register entity attributes
        FabricDefaultAttributeRegistry.register(MISCHIEVOUS_GOOSE, MischievousGooseEntity.createAttributes());
        // Each entity type gets its attribute set from its own entity class's createAttributes.
        FabricDefaultAttributeRegistry.register(GOLDEN_GOOSE, GoldenGooseEntity.createAttributes());

        // Register goose spawner (server tick handler)
        GooseSpawner gooseSpawner = new GooseSpawner();
        // The handlers run at the end of every world tick, once per loaded world, in the order
        // they are registered here.
        ServerTickEvents.END_WORLD_TICK.register(gooseSpawner::tick);

        // Register golden goose altar detector
        GoldenGooseAltarDetector altarDetector = new GoldenGooseAltarDetector();
        // Handlers for one world run in registration order, so the altar check sees any geese the
        // spawner added in the same tick.
        ServerTickEvents.END_WORLD_TICK.register(altarDetector::tick);

        // Remove the golden egg health bonus from players who no longer carry an egg
        ServerTickEvents.END_WORLD_TICK.register(world ->
            world.method_18766(player -> true).forEach(GoldenGooseEggItem::removeHealthBonusWithoutEggs));

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(
                class_2170.method_9247("killgeese")
                    .executes(GooseMod::killAllGeese)
            )
        );

        // Runs last, after every registration above has been made.
        LOGGER.info("Goose Mod initialized! The geese are coming...");
    }

    /**
     * Only entities of the MISCHIEVOUS_GOOSE type are gathered. Golden geese and geese in other
     * worlds are left alone. The method returns 1 on both success and failure, and any failure is
     * reported through an error message instead.
     */
    private static int killAllGeese(CommandContext<class_2168> context) {
        try {
            // Uses only the world the command was run from.
            class_3218 world = context.getSource().method_9225();
            List<? extends MischievousGooseEntity> geese = world.method_18198(
                MISCHIEVOUS_GOOSE,
                e -> true
            );
            // The count is taken before any removal, so the message reports how many geese were
            // found.
            int count = geese.size();

            for (MischievousGooseEntity goose : geese) {
                // Each goose is removed through a call that takes the server world, one at a time
                // in list order.
                goose.method_5768(world);
            }

            // Reset player scale and effects left over from goose interactions
            class_2168 cmd = world.method_8503().method_3739().method_9206(class_12096.field_63208);
            // @a selects every online player on the server, so these resets reach players in every
            // world, not just the one whose geese were removed. The base scale goes back to 1.0
            // and six effects are cleared.
            String[] resetCommands = {
                "attribute @a minecraft:scale base set 1.0",
                "effect clear @a levitation",
                "effect clear @a blindness",
                "effect clear @a slowness",
                "effect clear @a nausea",
                "effect clear @a darkness",
                "effect clear @a poison"
            };
            for (String resetCommand : resetCommands) {
                // The lines run in array order, and each one is executed through the server's
                // command manager.
                world.method_8503().method_3734().method_44252(cmd, resetCommand);
            }

            // The true flag also broadcasts the feedback to operators. With zero geese the message
            // reads "Removed 0 goose(s)".
            context.getSource().method_9226(
                () -> class_2561.method_43470("Removed " + count + " goose(s). Peace... for now."),
                true
            );
        } catch (Exception e) {
            // A failure partway through keeps whatever was already done: geese removed before the
            // exception stay removed.
            context.getSource().method_9213(class_2561.method_43470("Failed to kill geese: " + e.getMessage()));
        }
        // Always 1, so a failed run still counts as one execution.
        return 1;
    }
}
