/*
 * Holds the mod's settings as public mutable fields in four nested sections, each field starting
 * at its default. HordsMod fills this shape from JSON through Gson, and the config screen edits
 * the fields in place.
 */
package com.example.hords;

public class HordsConfig {

    public SpawnSettings spawnSettings = new SpawnSettings();
    public Performance performance = new Performance();
    public Broadcast broadcast = new Broadcast();
    public HordeTypeSettings hordeTypes = new HordeTypeSettings();

    public static class SpawnSettings {
        /**
         * The config screen clamps this to 100..36000 when set from there.
         */
        public int spawnChance = 1000;
        /**
         * The screen clamps the two size bounds on their own, 3..50 for the minimum and 5..100 for
         * the maximum.
         */
        public int minHordSize = 5;
        public int maxHordSize = 15;
        /**
         * The screen clamps these to 10..100 and 20..200 respectively.
         */
        public int minPlayerDistance = 24;
        public int maxPlayerDistance = 48;
        public boolean requireNightTime = true;
        public boolean hordesEnabled = true;
        public boolean oceanHordesRequireNight = false;
    }

    public static class Performance {
        public int maxActiveHordes = 3;
        /**
         * This is a long, so the screen edits it with a long entry clamped to 1..60.
         */
        public long despawnTimeMinutes = 10;
        public int cooldownMinutes = 5;
    }

    public static class Broadcast {
        public boolean enabled = true;
        public int radius = 100;
    }

    public static class HordeTypeSettings {
        public boolean zombieHordsEnabled = true;
        public boolean skeletonHordsEnabled = true;
        public boolean mixedHordsEnabled = true;
        public boolean zombifiedHordsEnabled = true;
        public boolean endHordsEnabled = true;
        public boolean oceanHordsEnabled = true;
        public boolean piglinHordsEnabled = true;
        public boolean magmacubeHordsEnabled = true;
        public boolean netherFortressHordsEnabled = true;
        public boolean netherMixedHordsEnabled = true;
        public boolean soulSandHordsEnabled = true;
    }
}
