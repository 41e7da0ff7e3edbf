/*
 * Keeps a per-player on/off flag for horde notifications in a static map keyed by UUID string. The
 * map is saved as JSON in its own file in the Fabric config directory. init loads the file, and
 * each setBroadcastEnabled call updates the map and rewrites the whole file. Players with no entry
 * count as enabled.
 */
package com.example.hords;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

public class PlayerBroadcastSettings {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path SETTINGS_FILE = FabricLoader.getInstance().getConfigDir().resolve("hords_player_settings.json");

    /**
     * Keys are UUID.toString() values. loadSettings may replace this map wholesale, so any
     * reference held elsewhere can go stale.
     */
    private static Map<String, Boolean> playerBroadcastSettings = new HashMap<>();

    public static void init() {
        loadSettings();
    }

    public static void loadSettings() {
        try {
            if (Files.exists(SETTINGS_FILE)) {
                try (FileReader reader = new FileReader(SETTINGS_FILE.toFile())) {
                    PlayerSettingsData data = GSON.fromJson(reader, PlayerSettingsData.class);
                    // A file that parses to null, or that lacks the map, leaves the current map
                    // unchanged.
                    if (data != null && data.playerBroadcastSettings != null) {
                        playerBroadcastSettings = data.playerBroadcastSettings;
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("[HORDS] Error loading player settings: " + e.getMessage());
            // On a read or parse error the map is reset to empty, so every player falls back to
            // enabled.
            playerBroadcastSettings = new HashMap<>();
        }
    }

    public static void saveSettings() {
        try {
            Files.createDirectories(SETTINGS_FILE.getParent());
            PlayerSettingsData data = new PlayerSettingsData();
            data.playerBroadcastSettings = playerBroadcastSettings;

            try (FileWriter writer = new FileWriter(SETTINGS_FILE.toFile())) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            System.err.println("[HORDS] Failed to save player settings: " + e.getMessage());
        }
    }

    public static boolean shouldReceiveBroadcast(UUID playerId) {
        String playerKey = playerId.toString();
        // An unknown player gets true; this lookup is the same one isBroadcastEnabled performs.
        return playerBroadcastSettings.getOrDefault(playerKey, true);
    }

    public static void setBroadcastEnabled(UUID playerId, boolean enabled) {
        String playerKey = playerId.toString();
        playerBroadcastSettings.put(playerKey, enabled);
        // A failed write is only logged; the map still holds the new value for the rest of the
        // session.
        saveSettings();
    }

    public static boolean isBroadcastEnabled(UUID playerId) {
        String playerKey = playerId.toString();
        return playerBroadcastSettings.getOrDefault(playerKey, true);
    }

    /**
     * This wrapper gives the JSON file a top-level object with a single playerBroadcastSettings
     * field instead of a bare map.
     */
    private static class PlayerSettingsData {
        public Map<String, Boolean> playerBroadcastSettings = new HashMap<>();
    }
}
