package com.example.hords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Spawns hordes, naturally near players on each server tick or on command, and tracks the active
 * ones of each world by world name until they despawn or all their mobs are gone. Every setting of
 * HordsConfig is read here.
 */
public class HordsSpawner {
    /**
     * 20 ticks a second times 60 seconds. Every minute setting is multiplied by this in long, so
     * 10 minutes is 12000 ticks.
     */
    private static final long TICKS_PER_MINUTE = 1200;
    private static final Random RANDOM = new Random();
    /**
     * Keyed by getWorldName. The lists are made lazily by hordesOf and are never removed.
     */
    private static final Map<String, List<ActiveHorde>> ACTIVE_HORDES = new HashMap<>();
    /** Game time of each world's last natural spawn, for the cooldown; manual spawns do not count. */
    private static final Map<String, Long> LAST_NATURAL_SPAWN = new HashMap<>();

    /** Each type names its boss and its mobs; the boss is of the first mob. */
    public enum HordType {
        ZOMBIE_HORD("Zombie Leader", "zombie", "husk"),
        SKELETON_HORD("Skeleton King", "skeleton", "stray"),
        MIXED_HORD("Horde Commander", "zombie", "skeleton", "creeper", "spider"),
        ZOMBIFIED_HORD("Zombified Warlord", "zombified_piglin"),
        END_HORD("Ender Wraith", "enderman", "endermite"),
        OCEAN_HORD("Drowned Lord", "drowned", "guardian"),
        PIGLIN_HORD("Piglin Warlord", "piglin", "piglin_brute"),
        MAGMACUBE_HORD("Magma King", "magma_cube"),
        NETHERFORTRESS_HORD("Fortress Overlord", "wither_skeleton", "blaze"),
        NETHER_MIXED_HORD("Nether Commander", "zombified_piglin", "piglin", "magma_cube", "blaze"),
        SOULSAND_HORD("Soul Wraith", "skeleton", "ghast", "wither_skeleton");

        private final String bossName;
        private final String[] mobIds;

        HordType(String bossName, String... mobIds) {
            this.bossName = bossName;
            this.mobIds = mobIds;
        }
    }

    /** One horde while it is active: its world, type, boss and mobs, and when and where it spawned. */
    private static class ActiveHorde {
        final class_3218 world;
        final HordType type;
        /**
         * Game time when the horde was made. Despawn and the minutes left are both counted from
         * it.
         */
        final long spawnTime;
        final List<UUID> mobIds = new ArrayList<>();
        UUID bossId;
        String bossName;
        /**
         * Null until onBossDeath finds this horde's boss. While it is null the status shows the
         * boss as alive.
         */
        class_2338 bossDeathPos;

        ActiveHorde(class_3218 world, HordType type) {
            this.world = world;
            this.type = type;
            this.spawnTime = world.method_8510();
        }

        /** How many of its mobs are still in the world and alive. */
        int aliveCount() {
            int alive = 0;
            for (UUID id : mobIds) {
                class_1297 mob = world.method_14190(id);
                // A mob that is not found counts as gone, the same as a dead one.
                if (mob != null && mob.method_5805()) {
                    alive++;
                }
            }
            return alive;
        }
    }

    /**
     * Ends hordes that are too old or whose mobs are all gone, then gives each player of each world
     * a 1 in spawnChance chance of a natural horde. Does nothing else.
     */
    public static void onServerTick(MinecraftServer server) {
        HordsConfig config = HordsMod.getConfig();
        for (class_3218 world : server.method_3738()) {
            List<ActiveHorde> hordes = hordesOf(getWorldName(world));
            // Old hordes are ended before any spawn, so a slot freed this tick already counts
            // against maxActiveHordes. This runs even with hordes disabled, so existing hordes
            // still end.
            hordes.removeIf(horde -> endIfOver(horde, config));
            if (!config.spawnSettings.hordesEnabled) {
                continue;
            }
            for (class_3222 player : world.method_18456()) {
                // Each player has a 1 in spawnChance chance per tick, so 1000 gives 0.1%.
                // spawnChance must be positive, or nextInt throws.
                if (RANDOM.nextInt(config.spawnSettings.spawnChance) == 0) {
                    trySpawnNear(world, player, config);
                }
            }
        }
    }

    /** Discards the mobs of a horde that reached its despawn time; true when the horde is over. */
    private static boolean endIfOver(ActiveHorde horde, HordsConfig config) {
        // With despawnTimeMinutes 10, the horde ends once 12000 ticks have passed since spawnTime.
        // All its mobs still found are then discarded.
        if (horde.world.method_8510() - horde.spawnTime >= config.performance.despawnTimeMinutes * TICKS_PER_MINUTE) {
            for (UUID id : horde.mobIds) {
                class_1297 mob = horde.world.method_14190(id);
                if (mob != null) {
                    mob.method_31472();
                }
            }
            System.out.println("[HORDS] " + HordsCommand.getHordTypeName(horde.type) + "e despawned in " + getWorldName(horde.world));
            return true;
        }
        // A horde whose mobs all failed to spawn has an empty list. It counts 0 alive and so ends
        // on the next tick.
        return horde.aliveCount() == 0;
    }

    /**
     * Spawns a natural horde near the player unless the world is at its maximum, in its cooldown, or
     * no type is enabled for where the player is. Size and distance come from the config ranges.
     */
    private static void trySpawnNear(class_3218 world, class_3222 player, HordsConfig config) {
        String worldName = getWorldName(world);
        Long lastSpawn = LAST_NATURAL_SPAWN.get(worldName);
        // A world with no natural spawn yet has no cooldown, and a cooldown of 0 never blocks.
        if (hordesOf(worldName).size() >= config.performance.maxActiveHordes
                || (lastSpawn != null && world.method_8510() - lastSpawn < config.performance.cooldownMinutes * TICKS_PER_MINUTE)) {
            return;
        }
        List<HordType> types = typesFor(world, player, config);
        if (types.isEmpty()) {
            return;
        }
        HordType type = types.get(RANDOM.nextInt(types.size()));
        int size = randomBetween(config.spawnSettings.minHordSize, config.spawnSettings.maxHordSize);
        int distance = randomBetween(config.spawnSettings.minPlayerDistance, config.spawnSettings.maxPlayerDistance);
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        // Y is left as the player's. With distance 20 and angle 0 the offset is (20, 0, 0).
        // Rounding each axis can move the point up to about 0.7 blocks from the circle.
        class_2338 center = player.method_24515().method_10069(
                (int) Math.round(Math.cos(angle) * distance), 0, (int) Math.round(Math.sin(angle) * distance));
        // Stamped before spawning, so the cooldown starts even if none of the mobs could be
        // spawned.
        LAST_NATURAL_SPAWN.put(worldName, world.method_8510());
        spawnSpecificHord(world, center, type, size);
    }

    /** The enabled types for where the player is; night is asked for in the overworld only. */
    private static List<HordType> typesFor(class_3218 world, class_3222 player, HordsConfig config) {
        class_5321<class_1937> key = world.method_27983();
        // Night is 13000 to 23000 inclusive of the day time modulo 24000, so 38000 gives 14000,
        // which is night.
        long timeOfDay = world.method_8532() % 24000;
        boolean night = timeOfDay >= 13000 && timeOfDay <= 23000;
        List<HordType> candidates = new ArrayList<>();
        if (key.equals(class_1937.field_25180)) {
            candidates.addAll(List.of(HordType.ZOMBIFIED_HORD, HordType.PIGLIN_HORD, HordType.MAGMACUBE_HORD,
                    HordType.NETHERFORTRESS_HORD, HordType.NETHER_MIXED_HORD, HordType.SOULSAND_HORD));
        } else if (key.equals(class_1937.field_25181)) {
            candidates.add(HordType.END_HORD);
        } else if (key.equals(class_1937.field_25179) && player.method_5799()) {
            if (night || !config.spawnSettings.oceanHordesRequireNight) {
                candidates.add(HordType.OCEAN_HORD);
            }
        } else if (key.equals(class_1937.field_25179) && (night || !config.spawnSettings.requireNightTime)) {
            candidates.addAll(List.of(HordType.ZOMBIE_HORD, HordType.SKELETON_HORD, HordType.MIXED_HORD));
        }
        // With every candidate disabled the list is empty, and trySpawnNear spawns nothing.
        candidates.removeIf(type -> !isHordeTypeEnabled(type));
        return candidates;
    }

    /** A random whole number between the two bounds, whichever of them is the larger. */
    private static int randomBetween(int first, int second) {
        int low = Math.min(first, second);
        // Bounds 40 and 5 give 5 + nextInt(36), so 5 to 40. Equal bounds always give that value.
        return low + RANDOM.nextInt(Math.abs(first - second) + 1);
    }

    /** The world's registry id, such as minecraft:overworld. */
    public static String getWorldName(class_3218 world) {
        return world.method_27983().method_29177().toString();
    }

    /**
     * Spawns size mobs: a named boss at the center and the others within three blocks of it. Records
     * the horde as active and tells each nearby player who wants notifications. Ignores every limit.
     */
    public static void spawnSpecificHord(class_3218 world, class_2338 center, HordType type, int size) {
        HordsConfig config = HordsMod.getConfig();
        ActiveHorde horde = new ActiveHorde(world, type);
        for (int i = 0; i < size; i++) {
            // The first mob is always mobIds[0]. The others are drawn from all ids, the first
            // included.
            String mobId = i == 0 ? type.mobIds[0] : type.mobIds[RANDOM.nextInt(type.mobIds.length)];
            // The others are placed -3 to +3 blocks on x and z from the center, at the center's
            // height.
            class_2338 pos = i == 0 ? center : center.method_10069(RANDOM.nextInt(7) - 3, 0, RANDOM.nextInt(7) - 3);
            Optional<class_1299<?>> entityType = class_1299.method_5898(mobId);
            class_1297 mob = entityType.isPresent() ? entityType.get().method_47821(world, pos, class_3730.field_16467) : null;
            // An unknown id or a failed spawn is skipped, so the horde can be smaller than size.
            if (mob == null) {
                continue;
            }
            // The boss is the first mob that actually spawned, which is not always i == 0.
            if (horde.bossId == null) {
                mob.method_5665(class_2561.method_43470(type.bossName));
                mob.method_5880(true);
                horde.bossId = mob.method_5667();
                horde.bossName = type.bossName;
            }
            horde.mobIds.add(mob.method_5667());
        }
        // Recorded even with no mobs. Such a horde ends on the next tick because its alive count
        // is 0.
        hordesOf(getWorldName(world)).add(horde);
        String hordeName = HordsCommand.getHordTypeName(type) + "e";
        System.out.println("[HORDS] Spawned " + hordeName + " of " + horde.mobIds.size() + " mobs at " + center + " in " + getWorldName(world));

        if (config.broadcast.enabled) {
            for (class_3222 player : world.method_18456()) {
                if (player.method_24515().method_19771(center, config.broadcast.radius)
                        && PlayerBroadcastSettings.shouldReceiveBroadcast(player.method_5667())) {
                    // The article is chosen by the first letter only. "Ocean Horde" gets "An", and
                    // "Zombie Horde" gets "A".
                    String article = "AEIOU".indexOf(hordeName.charAt(0)) >= 0 ? "An " : "A ";
                    player.method_7353(class_2561.method_43470(article + hordeName + " has appeared nearby!").method_27692(class_124.field_1061), false);
                }
            }
        }
    }

    /** The world's active hordes, an empty list made on first use. */
    private static List<ActiveHorde> hordesOf(String worldName) {
        // Asking about any world name, even one that never had hordes, leaves an empty entry here.
        return ACTIVE_HORDES.computeIfAbsent(worldName, name -> new ArrayList<>());
    }

    /** How many hordes of the world are active. */
    public static int getActiveHordesCount(String worldName) {
        return hordesOf(worldName).size();
    }

    /**
     * One line per active horde of the world: type, boss and whether it fell, mobs alive and minutes
     * left; exactly "No active hordes" when there is none.
     */
    public static String getDetailedBossStatus(String worldName) {
        List<ActiveHorde> hordes = hordesOf(worldName);
        if (hordes.isEmpty()) {
            return "No active hordes";
        }
        long despawnTicks = HordsMod.getConfig().performance.despawnTimeMinutes * TICKS_PER_MINUTE;
        List<String> lines = new ArrayList<>();
        for (ActiveHorde horde : hordes) {
            class_2338 fell = horde.bossDeathPos;
            String boss = fell == null ? "alive"
                    : "defeated at " + fell.method_10263() + ", " + fell.method_10264() + ", " + fell.method_10260();
            // Clamped at 0, so a horde past its time until the next tick shows 0 min.
            long ticksLeft = Math.max(0, despawnTicks - (horde.world.method_8510() - horde.spawnTime));
            lines.add(HordsCommand.getHordTypeName(horde.type) + "e: " + horde.bossName + " " + boss + ", "
                    + horde.aliveCount() + "/" + horde.mobIds.size() + " mobs alive, "
                    + (ticksLeft + TICKS_PER_MINUTE - 1) / TICKS_PER_MINUTE + " min left");
        }
        return String.join("\n", lines);
    }

    /** Marks the boss of the world's horde with that UUID as defeated where it fell; others are left alone. */
    public static void onBossDeath(UUID bossId, String worldName, class_2338 deathPos) {
        for (ActiveHorde horde : hordesOf(worldName)) {
            // equals is called on the argument, so a horde with no boss yet never matches. bossId
            // itself must not be null.
            if (bossId.equals(horde.bossId)) {
                horde.bossDeathPos = deathPos;
            }
        }
    }

    /** Reads the type's flag in HordsConfig.hordeTypes. */
    public static boolean isHordeTypeEnabled(HordType type) {
        HordsConfig.HordeTypeSettings types = HordsMod.getConfig().hordeTypes;
        // Each type needs a case both here and in setHordeTypeEnabled. A type with no case reads
        // false and cannot be set.
        switch (type) {
            case ZOMBIE_HORD: return types.zombieHordsEnabled;
            case SKELETON_HORD: return types.skeletonHordsEnabled;
            case MIXED_HORD: return types.mixedHordsEnabled;
            case ZOMBIFIED_HORD: return types.zombifiedHordsEnabled;
            case END_HORD: return types.endHordsEnabled;
            case OCEAN_HORD: return types.oceanHordsEnabled;
            case PIGLIN_HORD: return types.piglinHordsEnabled;
            case MAGMACUBE_HORD: return types.magmacubeHordsEnabled;
            case NETHERFORTRESS_HORD: return types.netherFortressHordsEnabled;
            case NETHER_MIXED_HORD: return types.netherMixedHordsEnabled;
            case SOULSAND_HORD: return types.soulSandHordsEnabled;
            default: return false;
        }
    }

    /** Writes the type's flag in HordsConfig.hordeTypes and saves the config. */
    public static void setHordeTypeEnabled(HordType type, boolean enabled) {
        HordsConfig.HordeTypeSettings types = HordsMod.getConfig().hordeTypes;
        switch (type) {
            case ZOMBIE_HORD: types.zombieHordsEnabled = enabled; break;
            case SKELETON_HORD: types.skeletonHordsEnabled = enabled; break;
            case MIXED_HORD: types.mixedHordsEnabled = enabled; break;
            case ZOMBIFIED_HORD: types.zombifiedHordsEnabled = enabled; break;
            case END_HORD: types.endHordsEnabled = enabled; break;
            case OCEAN_HORD: types.oceanHordsEnabled = enabled; break;
            case PIGLIN_HORD: types.piglinHordsEnabled = enabled; break;
            case MAGMACUBE_HORD: types.magmacubeHordsEnabled = enabled; break;
            case NETHERFORTRESS_HORD: types.netherFortressHordsEnabled = enabled; break;
            case NETHER_MIXED_HORD: types.netherMixedHordsEnabled = enabled; break;
            case SOULSAND_HORD: types.soulSandHordsEnabled = enabled; break;
            default: break;
        }
        // Saved on every change, so a toggle survives a restart.
        HordsMod.saveConfig();
    }
}
