/*
 * Checks hordes through the game's console: manual spawns, natural spawns over many ticks,
 * despawning, boss deaths and broadcasts. Spawns are read back from the "[HORDS] Spawned" line
 * that spawnSpecificHord prints, while status and list output show the live state. Tests that wait
 * for natural hordes first send OFTEN. With a 1 in 100 chance per player per tick and no cooldown,
 * 2000 ticks make a spawn near certain, so the tests can count on reaching the world's maximum.
 */
package com.example.hords;

import static com.example.hords.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Hordes spawned by hand and by the tick, their end, and boss deaths, through the stand-in game's console. */
class HordsSpawnerTest {
    /**
     * Matches spawnSpecificHord's log line. Group 1 is the type name before " Horde", because the
     * name there is the type name plus "e".
     */
    private static final Pattern SPAWNED = Pattern.compile(
            "\\[HORDS] Spawned (.+?) Horde of (\\d+) mobs at class_2338\\{x=(-?\\d+), y=(-?\\d+), z=(-?\\d+)} in (\\S+)");
    /** Natural spawns come often and nothing waits between them. */
    private static final String[] OFTEN = {"/hords set spawnchance 100", "/hords set cooldown 0"};

    /** Each horde the output tells of spawning: type, size, x, y, z, world. */
    private static List<String[]> spawned(String output) {
        // Collects every match in output order, so the list size is the number of hordes spawned.
        List<String[]> hordes = new ArrayList<>();
        for (Matcher m = SPAWNED.matcher(output); m.find(); ) {
            hordes.add(new String[] {m.group(1), m.group(2), m.group(3), m.group(4), m.group(5), m.group(6)});
        }
        return hordes;
    }

    @Test
    void spawnCommandMakesAHordeWithANamedBoss() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            assertTrue(game.send("/hords spawn zombie 5").contains("Spawned Zombie Horde with 5 mobs!"));
            String list = game.send("list");
            // Every list line contains " at ". Removing the player's own line leaves exactly the
            // five mobs.
            assertEquals(5, count(list, " at ") - count(list, "player Steve"), list);
            // Only the first mob gets the boss name, and it stands on the center itself.
            assertEquals(1, count(list, "\" (name shown) at 10 64 10"));
            String out = game.send("/hords status");
            assertTrue(out.contains("Active Hordes in minecraft:overworld: 1/3"));
            // Minutes left are rounded up, so a fresh horde shows its full despawn time of 10
            // minutes.
            assertTrue(out.contains("Zombie Horde: Zombie Leader alive, 5/5 mobs alive, 10 min left"));

            // Hordes are kept per world name, so the nether horde is counted on its own and the
            // overworld's count is not included.
            out = game.send("tp the_nether 0 64 0", "/hords spawn nethermixed 4", "/hords status");
            assertTrue(out.contains("Active Hordes in minecraft:the_nether: 1/3") && out.contains("Nether Commander alive, 4/4"));
            assertTrue(game.send("/hords spawn dragon 5").contains("ERROR: Invalid horde type!"));
            assertTrue(game.send("console hords spawn zombie 5").contains("ERROR: This command can only be used by players!"));
        }
    }

    @Test
    void naturalHordesComeAtNightUpToTheMaximumAndAreAnnounced() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            game.send(OFTEN);
            // Time 1000 lies outside the night window of 13000 to 23000, so no land type is
            // offered. Time 14000 lies inside it.
            assertTrue(spawned(game.send("time 1000", "tick 2000")).isEmpty());
            String night = game.send("time 14000", "tick 2000", "/hords status");
            // Three is the default maximum. Once it is reached, trySpawnNear returns early for the
            // rest of the ticks.
            assertEquals(3, spawned(night).size());
            // Zombie, Skeleton and Mixed all start with a consonant, so every announcement uses "A
            // ".
            assertEquals(3, count(night, "[to Steve] A "));
            assertTrue(night.contains("Active Hordes in minecraft:overworld: 3/3"));
            for (String[] horde : spawned(night)) {
                assertTrue(List.of("Zombie", "Skeleton", "Mixed").contains(horde[0]), horde[0]);
            }
        }
    }

    @Test
    void typesFollowWherePlayerIsAndWhichAreEnabled() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            game.send(OFTEN);
            // A one-minute despawn frees room under the maximum, and day spawns are allowed.
            // Notifications are off, so no announcement appears.
            game.send("/hords set despawntime 1", "/hords set requirenighttime false", "/hords notifications false");
            // In water, the overworld offers only the ocean type. Since this test needs no night,
            // ocean hordes do not require night by default.
            String ocean = game.send("water true", "tick 2000");
            assertFalse(spawned(ocean).isEmpty());
            spawned(ocean).forEach(horde -> assertEquals("Ocean", horde[0]));
            assertFalse(ocean.contains("[to Steve]"));

            String nether = game.send("water false", "tp the_nether 0 64 0", "tick 2000");
            assertFalse(spawned(nether).isEmpty());
            for (String[] horde : spawned(nether)) {
                assertTrue(List.of("Zombified", "Piglin", "Magma Cube", "Nether Fortress", "Nether Mixed", "Soul Sand").contains(horde[0]));
            }
            // With all three land types toggled off, the candidate list is empty after the enabled
            // filter, so nothing spawns.
            game.send("tp overworld 0 64 0", "/hords toggle zombie", "/hords toggle skeleton", "/hords toggle mixed");
            assertTrue(spawned(game.send("tick 2000")).isEmpty());
        }
    }

    @Test
    void oceanHordesNeedNightOnlyWhenSetTo() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            game.send(OFTEN);
            game.send("water true", "/hords set oceanrequirenight true");
            // The day here gives no ocean horde once night is required; moving to 14000 allows
            // one.
            assertTrue(spawned(game.send("tick 2000")).isEmpty());
            assertFalse(spawned(game.send("time 14000", "tick 2000")).isEmpty());
        }
    }

    @Test
    void cooldownHoldsBackTheNextNaturalHorde() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // One minute of cooldown is 1200 ticks, longer than the 1100 ticked, so only the first
            // natural horde can come.
            game.send("/hords set spawnchance 100", "/hords set cooldown 1", "time 14000");
            assertEquals(1, spawned(game.send("tick 1100")).size());
        }
    }

    @Test
    void hordesDespawnAfterTheirTime() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // The despawn time is 1200 ticks, so by tick 1300 endIfOver has discarded the mobs and
            // dropped the horde.
            String out = game.send("/hords set despawntime 1", "/hords spawn skeleton 4", "tick 1300", "/hords status", "list");
            assertTrue(out.contains("Skeleton Horde despawned in minecraft:overworld"));
            assertTrue(out.contains("Active Hordes in minecraft:overworld: 0/3"));
            assertFalse(out.contains("skeleton at") || out.contains("stray at"));
        }
    }

    @Test
    void hordeWhoseMobsAllDiedEnds() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // After its mobs die, one tick lets endIfOver find aliveCount at zero and end the
            // horde.
            assertTrue(game.send("/hords spawn end 3", "kill end", "tick 1", "/hords status").contains("0/3"));
        }
    }

    @Test
    void bossDeathIsRecordedAndDropsLootWhileOthersDropNothing() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            game.send("/hords spawn skeleton 6");
            String out = game.send("kill King", "/hords status", "list");
            // The boss fell at the center and was recorded through onBossDeath, while its five
            // followers are still alive.
            assertTrue(out.contains("Skeleton Horde: Skeleton King defeated at 10, 64, 10, 5/6 mobs alive"));
            for (String item : new String[] {" diamond at 10 64 10", " emerald at", " gold_ingot at", " experience_bottle at"}) {
                // Each of the four loot items lies exactly once where the boss died.
                assertEquals(1, count(out, item), item);
            }
            // After the other mobs die, only the boss's four stacks exist, so they dropped
            // nothing.
            assertEquals(4, count(game.send("kill stray", "kill skeleton", "list"), "item "));
        }
    }

    @Test
    void sizeAndDistancePairsSetMinAboveMaxAreTakenTheOtherWayRound() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            game.send(OFTEN);
            // Both pairs are set reversed; randomBetween takes the smaller bound as the low end,
            // which gives sizes 5 to 40 and distances 20 to 100.
            game.send("/hords set minhordsize 40", "/hords set maxhordsize 5", "/hords set minplayerdistance 100",
                    "/hords set maxplayerdistance 20", "time 14000");
            List<String[]> hordes = spawned(game.send("tick 2000"));
            assertEquals(3, hordes.size());
            for (String[] horde : hordes) {
                int size = Integer.parseInt(horde[1]);
                // The player stands at x and z zero, so the center's own x and z give its
                // distance.
                double distance = Math.hypot(Integer.parseInt(horde[2]), Integer.parseInt(horde[4]));
                assertTrue(size >= 5 && size <= 40, horde[1]);
                // Rounding widens the range: 20 at 45 degrees gives offsets of 14 and 14, a
                // distance of 19.8. 100 gives 71 and 71, a distance of 100.4. The center also
                // keeps the player's height.
                assertTrue(distance >= 19 && distance <= 101, String.valueOf(distance));
                assertEquals("64", horde[3]);
            }
        }
    }

    @Test
    void announcementReachesOnlyPlayersInRadiusWhoWantIt() throws Exception {
        try (Game game = new Game(Game.newDir())) {
            // The center, 10 blocks off on both x and z, is about 14.1 blocks away: outside a
            // radius of 10 and inside one of 20.
            assertFalse(game.send("/hords set broadcastradius 10", "/hords spawn zombie 3").contains("[to Steve]"));
            assertTrue(game.send("/hords set broadcastradius 20", "/hords spawn zombie 3").contains("[to Steve]"));
            assertFalse(game.send("/hords set broadcast false", "/hords spawn zombie 3").contains("[to Steve]"));
            // Even with broadcast on and the player in range, a personal opt-out blocks the
            // message.
            assertFalse(game.send("/hords set broadcast true", "/hords notifications false", "/hords spawn zombie 3").contains("[to Steve]"));
        }
    }
}
