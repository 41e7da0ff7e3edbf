package com.example.hords;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

/**
 * Drops a reward where a horde boss dies. Sees every death, and drops nothing for the rest.
 */
public class BossLootHandler {
    private static final Random RANDOM = new Random();

    /**
     * Drops a few stacks of diamonds, emeralds, gold ingots and experience bottles with small random
     * counts when the entity is a boss by its custom name; does nothing for any other entity.
     */
    public static void handleBossDeath(class_1309 entity, class_3218 world) {
        // Unnamed entities leave on the null test, before getString could be called on a missing
        // name.
        if (entity.method_5797() == null || !BossDeathHandler.isBossEntity(entity, entity.method_5797().getString())) {
            return;
        }
        dropBetween(entity, world, class_1802.field_8477, 1, 3);
        dropBetween(entity, world, class_1802.field_8687, 2, 5);
        dropBetween(entity, world, class_1802.field_8695, 3, 8);
        dropBetween(entity, world, class_1802.field_8287, 4, 10);
        System.out.println("[HORDS] Boss loot dropped at " + entity.method_24515());
    }

    /** Drops one stack of the item, of min to max items, where the entity stands. */
    private static void dropBetween(class_1309 entity, class_3218 world, class_1792 item, int min, int max) {
        // nextInt(max - min + 1) gives min to max inclusive: 1 and 3 give 1 + nextInt(3), so 1, 2
        // or 3. It needs max >= min.
        entity.method_5775(world, new class_1799(item, min + RANDOM.nextInt(max - min + 1)));
    }
}
