/*
 * Serves as the Fabric entry point. On initialization it loads the JSON config and the per-player
 * notification settings, then registers the server-tick spawner, the boss death events and the
 * command. The config lives in one static field shared by getConfig, saveConfig and loadConfig.
 * getConfig creates defaults if nothing has been loaded, and loadConfig falls back to defaults on
 * any error.
 */
package com.example.hords;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class HordsMod implements ModInitializer {
    public static final String MOD_ID = "hords";
    private static HordsConfig config;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("hords.json");

    @Override
    public void onInitialize() {
        System.out.println("[HORDS] Initializing Hords Mod");

        // Config and player settings are loaded before any tick, death or command handler is
        // registered.
        loadConfig();
        PlayerBroadcastSettings.init();

        ServerTickEvents.END_SERVER_TICK.register(HordsSpawner::onServerTick);
        BossDeathHandler.registerEvents();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            HordsCommand.register(dispatcher);
        });

        System.out.println("[HORDS] Hords Mod initialized successfully");
    }

    public static HordsConfig getConfig() {
        if (config == null) {
            config = new HordsConfig();
        }
        return config;
    }

    public static void saveConfig() {
        try {
            // The parent directory is created first so the first save on a fresh install can open
            // the file.
            Files.createDirectories(CONFIG_FILE.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
                GSON.toJson(config, writer);
            }
            System.out.println("[HORDS] Config saved");
        } catch (IOException e) {
            System.err.println("[HORDS] Failed to save config: " + e.getMessage());
        }
    }

    public static void loadConfig() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
                    // Gson returns null for an empty file, which the null check below covers.
                    config = GSON.fromJson(reader, HordsConfig.class);
                }
            } else {
                // On first run, defaults are written out so the file exists to be edited.
                config = new HordsConfig();
                saveConfig();
            }
            if (config == null) {
                config = new HordsConfig();
            }

            // Sections missing from the JSON come back null from Gson. Here spawnSettings,
            // performance and broadcast are each replaced with a default section.
            if (config.spawnSettings == null) {
                config.spawnSettings = new HordsConfig.SpawnSettings();
            }
            if (config.performance == null) {
                config.performance = new HordsConfig.Performance();
            }
            if (config.broadcast == null) {
                config.broadcast = new HordsConfig.Broadcast();
            }
        } catch (Exception e) {
            System.err.println("[HORDS] Config error, using defaults");
            config = new HordsConfig();
        }
    }
}
