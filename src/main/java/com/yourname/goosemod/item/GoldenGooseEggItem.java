package com.yourname.goosemod.item;

import com.yourname.goosemod.GooseMod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

/**
 * Golden Goose Egg.
 *
 * While in a player's inventory, each egg adds max health and a status
 * effect whose amplifier grows with the number of eggs carried.
 * The item always renders with an enchantment glint.
 */
public class GoldenGooseEggItem extends class_1792 {

    // Attribute modifier ID for health boost
    private static final class_2960 HEALTH_MODIFIER_ID = class_2960.method_60655(GooseMod.MOD_ID, "golden_egg_health");
    // Each egg = 10 extra max health (5 hearts)
    private static final double HEALTH_PER_EGG = 10.0;

    public GoldenGooseEggItem(class_1792.class_1793 settings) {
        // With one egg per slot, counting slots that hold eggs equals counting eggs.
        super(settings
            .method_7889(1) // one egg per slot
            .method_7894(class_1814.field_8904)
        );
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always shiny
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        if (!(entity instanceof class_1657 player)) return;
        // Every egg stack receives this call, but only the first egg slot applies the effects, so
        // buffs are not stacked once per egg.
        if (!isFirstGoldenEggSlot(player, stack)) return;

        // Update health boost
        int totalEggs = countGoldenEggs(player);
        class_1324 healthAttr = player.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // Removing the modifier before re-adding it each tick keeps the bonus matched to the
            // current egg count instead of adding duplicates. For example, 3 eggs gives 30.0 extra
            // health.
            healthAttr.method_6200(HEALTH_MODIFIER_ID);
            if (totalEggs > 0) {
                class_1322 modifier = new class_1322(
                    HEALTH_MODIFIER_ID,
                    HEALTH_PER_EGG * totalEggs,
                    class_1322.class_1323.field_6328
                );
                healthAttr.method_26835(modifier);
            }
        }

        // Status effect scales with egg count each refresh
        // 1 egg = amplifier 1, 2 eggs = amplifier 3, 3 eggs = amplifier 5 etc
        if (totalEggs > 0) {
            int amplifier = totalEggs * 2 - 1;
            player.method_6092(new class_1293(
                class_1294.field_5926,
                60,         // 3 seconds, refreshed every tick by inventoryTick
                amplifier,
                true,  // ambient (less particle noise)
                true   // show particles
            ));
        }
    }

    /**
     * Only the FIRST golden egg slot stack gets to apply buffs.
     * This prevents multiple eggs in inventory from each being processed.
     */
    private boolean isFirstGoldenEggSlot(class_1657 player, class_1799 currentStack) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 invStack = player.method_31548().method_5438(i);
            if (invStack.method_7909() instanceof GoldenGooseEggItem) {
                // The identity comparison is true only when the first egg slot holds this exact
                // stack object. Later egg slots always return false.
                return invStack == currentStack;
            }
        }
        // Reached when no slot in the scanned range holds an egg.
        return false;
    }

    /**
     * Called every world tick for each player: once no egg is carried, no egg ticks to remove the
     * health bonus, so it is removed here.
     */
    public static void removeHealthBonusWithoutEggs(class_1657 player) {
        class_1324 healthAttr = player.method_5996(class_5134.field_23716);
        if (healthAttr != null && countGoldenEggs(player) == 0) healthAttr.method_6200(HEALTH_MODIFIER_ID);
    }

    private static int countGoldenEggs(class_1657 player) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_7909() instanceof GoldenGooseEggItem) {
                count++;
            }
        }
        return count; // Each slot holding an egg counts once
    }
}
