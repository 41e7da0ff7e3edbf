/*
 * Reacts to each death the Fabric AFTER_DEATH event reports. It acts only when the entity's
 * method_73183() is a class_3218. In that case it tells HordsSpawner about deaths whose custom
 * name carries a boss title word, then passes the death to BossLootHandler whatever the name.
 */
package com.example.hords;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class BossDeathHandler {

    public static void registerEvents() {
        ServerLivingEntityEvents.AFTER_DEATH.register(BossDeathHandler::onEntityDeath);
    }

    private static void onEntityDeath(class_1309 entity, class_1282 damageSource) {
        // Deaths whose method_73183() is not a class_3218 stop here, so neither the spawner nor
        // the loot handler sees them.
        if (!(entity.method_73183() instanceof class_3218)) {
            return;
        }

        class_3218 world = (class_3218) entity.method_73183();
        String worldName = HordsSpawner.getWorldName(world);
        class_2338 deathPos = entity.method_24515();

        // Unnamed entities skip the boss check but still reach the loot handler below.
        if (entity.method_5797() != null) {
            String customName = entity.method_5797().getString();
            if (isBossEntity(entity, customName)) {
                HordsSpawner.onBossDeath(entity.method_5667(), worldName, deathPos);
                System.out.println("[HORDS] Boss '" + customName + "' defeated at " + deathPos.toString() + " in " + worldName);
            }
        }

        BossLootHandler.handleBossDeath(entity, world);
    }

    // Bosses are recognized by a title word in their custom name
    static boolean isBossEntity(class_1309 entity, String customName) {
        // Matching is a case-sensitive substring test, so "Skeleton King" and "Lordly" both match
        // while "king" does not; the entity argument is never read.
        return customName.contains("Leader") ||
               customName.contains("Lord") ||
               customName.contains("King") ||
               customName.contains("Warlord") ||
               customName.contains("Commander") ||
               customName.contains("Overlord") ||
               customName.contains("Wraith");
    }
}
