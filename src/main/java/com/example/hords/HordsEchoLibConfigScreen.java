/*
 * Builds the client-side settings screen with the EchoLib API in four categories. Each entry pairs
 * a getter and a setter lambda over the shared HordsConfig object with a default value. Setters
 * write straight into config fields, clamping numbers to fixed ranges, and the screen's save
 * action calls HordsMod.saveConfig to write the whole object to disk. The one per-player entry is
 * added only when client.field_1724 is non-null at build time, and it stores its value through
 * PlayerBroadcastSettings rather than HordsConfig.
 */
package com.example.hords;

import com.twentyeightisme.echolib.api.EchoLibAPI;
import com.twentyeightisme.echolib.api.EchoLibCategory;
import com.twentyeightisme.echolib.api.EchoLibScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HordsEchoLibConfigScreen {

    public static class_437 create(class_437 parent) {
        // The config object is captured once, when the screen is built. If loadConfig later
        // replaces HordsMod's config object, the lambdas below would still read and write the old
        // instance.
        HordsConfig config = HordsMod.getConfig();

        EchoLibScreen screen = EchoLibAPI.createScreen(parent, "Hords Configuration")
                .setSaveAction(() -> HordsMod.saveConfig());

        EchoLibCategory spawnSettings = screen.addCategory("Spawn Settings");
        // This entry fetches HordsMod.getConfig() on each call instead of using the captured
        // config. Both are the same object unless the config is replaced after the screen is
        // built.
        spawnSettings.addBooleanEntry("Enable Horde Spawning",
                () -> HordsMod.getConfig().spawnSettings.hordesEnabled,
                value -> HordsMod.getConfig().spawnSettings.hordesEnabled = value,
                true);

        // Clamping example: entering 50 stores 100 and entering 40000 stores 36000, through
        // Math.max(100, Math.min(36000, value)). The last argument, 1000, is the default handed to
        // EchoLib and matches the HordsConfig field default.
        spawnSettings.addIntEntry("Spawn Chance",
                () -> config.spawnSettings.spawnChance,
                value -> config.spawnSettings.spawnChance = Math.max(100, Math.min(36000, value)),
                1000);

        spawnSettings.addIntEntry("Min Horde Size",
                () -> config.spawnSettings.minHordSize,
                value -> config.spawnSettings.minHordSize = Math.max(3, Math.min(50, value)),
                5);

        spawnSettings.addIntEntry("Max Horde Size",
                () -> config.spawnSettings.maxHordSize,
                value -> config.spawnSettings.maxHordSize = Math.max(5, Math.min(100, value)),
                15);

        spawnSettings.addIntEntry("Min Player Distance",
                () -> config.spawnSettings.minPlayerDistance,
                value -> config.spawnSettings.minPlayerDistance = Math.max(10, Math.min(100, value)),
                24);

        spawnSettings.addIntEntry("Max Player Distance",
                () -> config.spawnSettings.maxPlayerDistance,
                value -> config.spawnSettings.maxPlayerDistance = Math.max(20, Math.min(200, value)),
                48);

        spawnSettings.addBooleanEntry("Require Night Time",
                () -> config.spawnSettings.requireNightTime,
                value -> config.spawnSettings.requireNightTime = value,
                true);

        spawnSettings.addBooleanEntry("Ocean Hordes Require Night Time",
                () -> config.spawnSettings.oceanHordesRequireNight,
                value -> config.spawnSettings.oceanHordesRequireNight = value,
                false);

        EchoLibCategory performance = screen.addCategory("Performance");

        // field_1724 is checked only here, at build time; if it is null, this screen has no
        // notification entry at all. The lambdas read client.field_1724 again each time they run.
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            // This toggle is keyed by field_1724's method_5667() and goes through
            // PlayerBroadcastSettings, which rewrites its own file on every set. It does not
            // depend on the screen's save action.
            performance.addBooleanEntry("Receive Horde Notifications",
                    () -> PlayerBroadcastSettings.isBroadcastEnabled(client.field_1724.method_5667()),
                    value -> PlayerBroadcastSettings.setBroadcastEnabled(client.field_1724.method_5667(), value),
                    true);
        }

        // Clamped to 1..10 active hordes.
        performance.addIntEntry("Max Active Hordes",
                () -> config.performance.maxActiveHordes,
                value -> config.performance.maxActiveHordes = Math.max(1, Math.min(10, value)),
                3);

        // Uses a long entry with long bounds 1L..60L to match the field's type.
        performance.addLongEntry("Despawn Time (Minutes)",
                () -> config.performance.despawnTimeMinutes,
                value -> config.performance.despawnTimeMinutes = Math.max(1L, Math.min(60L, value)),
                10L);

        // Cooldown is the only numeric entry here whose lower bound is 0.
        performance.addIntEntry("Cooldown (Minutes)",
                () -> config.performance.cooldownMinutes,
                value -> config.performance.cooldownMinutes = Math.max(0, Math.min(60, value)),
                5);

        EchoLibCategory broadcast = screen.addCategory("Server Notifications");
        broadcast.addBooleanEntry("Enable Spawn Messages (Server-wide)",
                () -> config.broadcast.enabled,
                value -> config.broadcast.enabled = value,
                true);

        // Radius is clamped to 10..500.
        broadcast.addIntEntry("Message Radius",
                () -> config.broadcast.radius,
                value -> config.broadcast.radius = Math.max(10, Math.min(500, value)),
                100);

        // Each toggle in this category maps to one boolean in HordsConfig.HordeTypeSettings, and
        // every default here is true.
        EchoLibCategory hordeTypes = screen.addCategory("Horde Types");
        hordeTypes.addBooleanEntry("Zombie Hordes",
                () -> config.hordeTypes.zombieHordsEnabled,
                value -> config.hordeTypes.zombieHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Skeleton Hordes",
                () -> config.hordeTypes.skeletonHordsEnabled,
                value -> config.hordeTypes.skeletonHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Mixed Hordes",
                () -> config.hordeTypes.mixedHordsEnabled,
                value -> config.hordeTypes.mixedHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Zombified Piglin Hordes",
                () -> config.hordeTypes.zombifiedHordsEnabled,
                value -> config.hordeTypes.zombifiedHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("End Hordes",
                () -> config.hordeTypes.endHordsEnabled,
                value -> config.hordeTypes.endHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Ocean Hordes",
                () -> config.hordeTypes.oceanHordsEnabled,
                value -> config.hordeTypes.oceanHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Piglin Hordes",
                () -> config.hordeTypes.piglinHordsEnabled,
                value -> config.hordeTypes.piglinHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Magma Cube Hordes",
                () -> config.hordeTypes.magmacubeHordsEnabled,
                value -> config.hordeTypes.magmacubeHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Nether Fortress Hordes",
                () -> config.hordeTypes.netherFortressHordsEnabled,
                value -> config.hordeTypes.netherFortressHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Nether Mixed Hordes",
                () -> config.hordeTypes.netherMixedHordsEnabled,
                value -> config.hordeTypes.netherMixedHordsEnabled = value,
                true);
        hordeTypes.addBooleanEntry("Soul Sand Valley Hordes",
                () -> config.hordeTypes.soulSandHordsEnabled,
                value -> config.hordeTypes.soulSandHordsEnabled = value,
                true);

        // The EchoLibScreen is returned as a class_437, which ModMenuIntegration hands to Mod
        // Menu.
        return screen;
    }
}
