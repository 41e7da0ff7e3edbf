/*
 * Starts a new game process in a fresh folder for each test, types console lines into it and
 * checks the printed text and the config file on disk. Each check is made after send returns,
 * which happens once the game has echoed the blank line after the typed lines. At that point
 * earlier commands have run and any save they make is already in the file. No test shares a folder
 * with another, except the restart test, which reuses one folder on purpose.
 */
package com.example.hords;

import static com.example.hords.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The start, the /hords commands and the config screen, through the stand-in game's console. */
class HordsCommandTest {

    @Test
    void startLoadsTheModAndWritesDefaults() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            String out = game.send("/hords help");
            assertTrue(out.contains("[HORDS] Hords Mod initialized successfully"));
            assertTrue(out.contains("/hords toggle <hordetype>"));
            // The default file must already exist after the first send, so starting the game alone
            // writes the defaults.
            assertTrue(game.config().contains("\"spawnChance\": 1000"));
        }
    }

    @Test
    void startReadsTheConfigRefillsMissingGroupsAndFallsBackOnBrokenFiles() throws Exception {
        // Each row holds the file written before start, the expected spawn chance line and the
        // expected active count over the maximum. The first row nulls one group and sets another:
        // the null group comes back with its default of 1000, while the given maximum of 7
        // survives. The empty and broken files both fall back to the default maximum of 3.
        String[][] cases = {
            {"{\"spawnSettings\": null, \"performance\": {\"maxActiveHordes\": 7}}", "Spawn Chance: 1000", "0/7"},
            {"", "Spawn Chance: 1000", "0/3"},
            {"{broken", "Spawn Chance: 1000", "0/3"},
        };
        for (String[] c : cases) {
            // A new folder per case, so each start reads only the file this case wrote.
            Path dir = Game.newDir();
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/hords.json"), c[0]);
            try (Game game = new Game(dir)) {
                String out = game.send("/hords status");
                // On failure the message shows the file text and the whole output, since the two
                // expected pieces are checked together.
                assertTrue(out.contains(c[1]) && out.contains(c[2]), c[0] + " gave\n" + out);
            }
        }
    }

    @Test
    void statusShowsSettingsNotificationsAndActiveHordes() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            String out = game.send("/hords status");
            assertTrue(out.contains("Personal Notifications: Enabled"));
            assertTrue(out.contains("Max Active Hordes: 3"));
            assertTrue(out.contains("Active Hordes in minecraft:overworld: 0/3"));
            // With no hordes the status output must not contain the "No active hordes" line that
            // getDetailedBossStatus returns for an empty world.
            assertFalse(out.contains("No active hordes"));
        }
    }

    @Test
    void reloadTakesAHandEdit() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // An empty send only waits for the game to be ready, so the file exists before it is
            // read and edited.
            game.send();
            Path file = game.dir.resolve("config/hords.json");
            // The replace needs the exact default text; if the default changes, the edit does
            // nothing and the later check fails.
            Files.writeString(file, game.config().replace("\"spawnChance\": 1000", "\"spawnChance\": 2345"));
            assertTrue(game.send("/hords reload", "/hords status").contains("Spawn Chance: 2345"));
        }
    }

    @Test
    void setStoresEachSettingAtOnceAndRefusesBadValues() throws Exception {
        // Columns: subcommand, a valid value, the JSON text it must leave in the file, and a value
        // that must be refused (out of range, not a number, or not a boolean).
        String[][] settings = {
            {"spawnchance", "500", "\"spawnChance\": 500", "99"},
            {"minhordsize", "7", "\"minHordSize\": 7", "51"},
            {"maxhordsize", "20", "\"maxHordSize\": 20", "4"},
            {"minplayerdistance", "30", "\"minPlayerDistance\": 30", "abc"},
            {"maxplayerdistance", "60", "\"maxPlayerDistance\": 60", "201"},
            {"requirenighttime", "false", "\"requireNightTime\": false", "maybe"},
            {"maxactivehordes", "5", "\"maxActiveHordes\": 5", "11"},
            {"despawntime", "20", "\"despawnTimeMinutes\": 20", "0"},
            {"cooldown", "0", "\"cooldownMinutes\": 0", "61"},
            {"broadcast", "false", "\"enabled\": false", "1"},
            {"broadcastradius", "250", "\"radius\": 250", "9"},
            {"oceanrequirenight", "true", "\"oceanHordesRequireNight\": true", "yes"},
        };
        try (Game game = new Game(Game.newDir())) {
            for (String[] s : settings) {
                game.send("/hords set " + s[0] + " " + s[1]);
                // Reading the file right after each set proves every setting is saved at once
                // rather than on exit.
                assertTrue(game.config().contains(s[2]), s[0]);
            }
            String saved = game.config();
            for (String[] s : settings) {
                assertTrue(game.send("/hords set " + s[0] + " " + s[3]).contains("ERROR"), s[0] + " " + s[3]);
            }
            // The file after all refused values must match the snapshot, so no refused value is
            // written.
            assertEquals(saved, game.config());
        }
    }

    @Test
    void toggleFlipsEachTypeAndRefusesUnknownOnes() throws Exception {
        String[] types = {"zombie", "skeleton", "mixed", "zombified", "end", "ocean", "piglin", "magmacube",
            "netherfortress", "nethermixed", "soulsand"};
        try (Game game = new Game(Game.newDir())) {
            for (String type : types) {
                // Every type starts enabled, so one toggle each disables it; the suffix fits any
                // display name ending in "Horde".
                assertTrue(game.send("/hords toggle " + type).contains("e DISABLED!"), type);
            }
            // 11 is the number of horde types, and each of their flags ends in "HordsEnabled".
            assertEquals(11, count(game.config(), "HordsEnabled\": false"));
            assertTrue(game.send("/hords toggle zombie").contains("Zombie Horde ENABLED!"));
            assertTrue(game.config().contains("\"zombieHordsEnabled\": true"));
            assertTrue(game.send("/hords toggle dragon").contains("ERROR: Invalid horde type!"));
        }
    }

    @Test
    void notificationChoiceIsKeptAcrossARestartAndRefusedFromTheConsole() throws Exception {
        Path dir = Game.newDir();
        try (Game game = new Game(dir)) {
            assertTrue(game.send("console hords notifications false").contains("ERROR: This command can only be used by players!"));
            assertTrue(game.send("/hords notifications false").contains("disabled for you"));
        }
        // A second game in the same folder, so the disabled choice must come from disk.
        try (Game game = new Game(dir)) {
            assertTrue(game.send("/hords status").contains("Personal Notifications: Disabled"));
        }
    }

    @Test
    void configOpensTheScreenOnlyOnAClient() throws Exception {
        try (Game server = new Game(Game.newDir()); Game client = new Game(Game.newDir(), "client")) {
            assertTrue(server.send("/hords config").contains("ERROR: The config GUI is only available in singleplayer"));
            assertTrue(client.send("/hords config").contains("Screen: Hords Configuration"));
        }
    }

    @Test
    void modMenuScreenListsEntriesClampsAndSaves() throws Exception {
        try (Game game = new Game(Game.newDir(), "client")) {
            String out = game.send("menu");
            assertTrue(out.contains("[Horde Types]") && out.contains("  Soul Sand Valley Hordes = true"));
            assertTrue(out.contains("  Receive Horde Notifications = true"));
            // 50 is raised to the lower bound of 100, and 99 minutes is lowered to 60.
            assertTrue(game.send("menu Spawn Chance=50").contains("Spawn Chance = 100"));
            assertTrue(game.send("menu Despawn Time (Minutes)=99").contains("= 60"));
            // The trailing comma keeps the default "1000," from matching. The file stays unchanged
            // until "menu save".
            assertFalse(game.config().contains("\"spawnChance\": 100,"));
            game.send("menu save");
            assertTrue(game.config().contains("\"spawnChance\": 100,"));
        }
    }

    @Test
    void commandsNeedOperatorLevelTwo() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // At operator level 0 the command is unknown; level 2 is enough to run it.
            assertTrue(game.send("op 0", "/hords help").contains("ERROR: Unknown or incomplete command"));
            assertTrue(game.send("op 2", "/hords help").contains("=== Hords Commands ==="));
        }
    }
}
