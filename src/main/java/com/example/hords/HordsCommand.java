/*
 * Registers the /hords command tree with Brigadier and implements the handler for each branch.
 * Every branch hangs under one root literal, so its requirement covers all subcommands, and
 * bounded argument types reject out-of-range values before any handler runs. Settings handlers
 * assign a field on the object from HordsMod.getConfig and then call HordsMod.saveConfig. Spawn,
 * toggle and the active-horde status go through HordsSpawner, and the personal notification switch
 * goes through PlayerBroadcastSettings. Type words map to HordsSpawner.HordType in
 * getHordTypeFromString and back to display text in getHordTypeName, and handlers return 0 when
 * they reject the source or the type word.
 */
package com.example.hords;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Holds only static members and keeps no state of its own; the values it reads and changes live in
 * HordsMod, HordsSpawner and PlayerBroadcastSettings.
 */
public class HordsCommand {
    
    /**
     * Builds the whole tree in one chained expression. Each then adds a child to the node it is
     * chained on. The run of closing parentheses after the oceanrequirenight branch ends the set
     * literal, so toggle attaches to the root beside set rather than inside it. The requires call
     * on the root applies to every child, so no handler below checks permission again.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Bounded arguments such as integer(3, 50) make Brigadier fail parsing for values outside
        // the range. Because of this, the setters below only ever receive in-range values and do
        // no range checks of their own.
        dispatcher.register(class_2170.method_9247("hords")
            .requires(source -> source.method_9259(2)) // Require operator level 2
            
            // Help command
            .then(class_2170.method_9247("help")
                .executes(HordsCommand::showHelp))
            
            // Status command
            .then(class_2170.method_9247("status")
                .executes(HordsCommand::showStatus))
            
            // Reload command
            .then(class_2170.method_9247("reload")
                .executes(HordsCommand::reloadConfig))
            
            // GUI command
            .then(class_2170.method_9247("config")
                .executes(HordsCommand::openConfigGui))
            
            // Personal notifications toggle command
            .then(class_2170.method_9247("notifications")
                .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                    .executes(HordsCommand::togglePersonalNotifications)))
            
            // Spawn command with type selection
            .then(class_2170.method_9247("spawn")
                .then(class_2170.method_9244("type", StringArgumentType.string())
                    .suggests((context, builder) -> {
                        // These suggestions are only hints. StringArgumentType.string() accepts
                        // any single word or quoted string, so a word missing from this list still
                        // reaches getHordTypeFromString, which is why both callers check for a
                        // null result.
                        builder.suggest("zombie");
                        builder.suggest("skeleton");
                        builder.suggest("mixed");
                        builder.suggest("zombified");
                        builder.suggest("end");
                        builder.suggest("ocean");
                        builder.suggest("piglin");
                        builder.suggest("magmacube");
                        builder.suggest("netherfortress");
                        builder.suggest("nethermixed");
                        builder.suggest("soulsand");
                        // buildFuture returns the collected suggestions as an already completed
                        // future, so nothing here runs asynchronously.
                        return builder.buildFuture();
                    })
                    .then(class_2170.method_9244("size", IntegerArgumentType.integer(3, 50))
                        .executes(context -> spawnHord(context, 
                            StringArgumentType.getString(context, "type"),
                            IntegerArgumentType.getInteger(context, "size"))))))
            
            // Settings commands
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9247("spawnchance")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(100, 36000))
                        .executes(context -> setSpawnChance(context, 
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("minhordsize")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(3, 50))
                        .executes(context -> setMinHordSize(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("maxhordsize")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(5, 100))
                        .executes(context -> setMaxHordSize(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("minplayerdistance")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(10, 100))
                        .executes(context -> setMinPlayerDistance(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("maxplayerdistance")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(20, 200))
                        .executes(context -> setMaxPlayerDistance(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("requirenighttime")
                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(context -> setRequireNightTime(context,
                            BoolArgumentType.getBool(context, "value")))))
                
                // Performance settings
                .then(class_2170.method_9247("maxactivehordes")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(1, 10))
                        .executes(context -> setMaxActiveHordes(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                .then(class_2170.method_9247("despawntime")
                    .then(class_2170.method_9244("value", LongArgumentType.longArg(1, 60))
                        .executes(context -> setDespawnTime(context,
                            LongArgumentType.getLong(context, "value")))))
                
                .then(class_2170.method_9247("cooldown")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(0, 60))
                        .executes(context -> setCooldown(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                // Broadcast settings
                .then(class_2170.method_9247("broadcast")
                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(context -> setBroadcast(context,
                            BoolArgumentType.getBool(context, "value")))))
                
                .then(class_2170.method_9247("broadcastradius")
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(10, 500))
                        .executes(context -> setBroadcastRadius(context,
                            IntegerArgumentType.getInteger(context, "value")))))
                
                // Ocean spawning settings
                .then(class_2170.method_9247("oceanrequirenight")
                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(context -> setOceanRequireNight(context,
                            BoolArgumentType.getBool(context, "value"))))))
                
            // Toggle horde type command
            .then(class_2170.method_9247("toggle")
                .then(class_2170.method_9244("hordetype", StringArgumentType.string())
                    .suggests((context, builder) -> {
                        // This list is a separate copy of the spawn branch's list. A new horde
                        // type must be added to both lists, to the switches in
                        // getHordTypeFromString and getHordTypeName, to the help text and to the
                        // two invalid-type messages.
                        builder.suggest("zombie");
                        builder.suggest("skeleton");
                        builder.suggest("mixed");
                        builder.suggest("zombified");
                        builder.suggest("end");
                        builder.suggest("ocean");
                        builder.suggest("piglin");
                        builder.suggest("magmacube");
                        builder.suggest("netherfortress");
                        builder.suggest("nethermixed");
                        builder.suggest("soulsand");
                        return builder.buildFuture();
                    })
                    .executes(context -> toggleHordeType(context,
                        StringArgumentType.getString(context, "hordetype")))))
        );
    }
    
    /**
     * Stores the typed value instead of flipping the current one. Running it with true twice
     * leaves notifications enabled, which differs from toggleHordeType, where each call inverts
     * the state.
     */
    private static int togglePersonalNotifications(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        
        // Keeps non-player entities and the console out.
        if (!(source.method_9228() instanceof class_3222)) {
            source.method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }
        
        // The cast is safe only because of the instanceof check above it. A console or a
        // non-player entity source has already returned 0.
        class_3222 player = (class_3222) source.method_9228();
        // Reading "enabled" works because this executor is attached under the argument node of
        // that name. Asking for a name that is not on the parsed path makes Brigadier throw.
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        
        // Set player's personal notification preference
        PlayerBroadcastSettings.setBroadcastEnabled(player.method_5667(), enabled);
        
        if (enabled) {
            source.method_9226(() -> class_2561.method_43470("Horde spawn notifications enabled for you!").method_27692(class_124.field_1060), false);
        } else {
            source.method_9226(() -> class_2561.method_43470("Horde spawn notifications disabled for you!").method_27692(class_124.field_1054), false);
        }
        
        // Both branches above count as success. Only the non-player path returns 0.
        return 1;
    }
    
    /**
     * Sends a fixed list of lines in order and reads no config or spawner state. Its result is
     * always 1.
     */
    private static int showHelp(CommandContext<class_2168> context) {
        context.getSource().method_9226(() -> class_2561.method_43470("=== Hords Commands ===").method_27692(class_124.field_1065), false);
        // The help text is written by hand, not generated from the tree built in register, so new
        // or renamed branches must be added here too.
        context.getSource().method_9226(() -> class_2561.method_43470("/hords help - Show this help"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords status - Show current settings and active hordes"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords config - Open configuration GUI"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords reload - Reload config from file"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords notifications <true/false> - Toggle personal notifications"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords spawn <type> <size> - Manually spawn horde"), false);
        // The type list is wrapped over three messages. It must stay in step with the suggestion
        // lists and with getHordTypeFromString.
        context.getSource().method_9226(() -> class_2561.method_43470("  Types: zombie, skeleton, mixed, zombified, end,"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("         ocean, piglin, magmacube, netherfortress,"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("         nethermixed, soulsand"), false);
        // An empty message used as a blank spacer between the two sections.
        context.getSource().method_9226(() -> class_2561.method_43470(""), false);
        context.getSource().method_9226(() -> class_2561.method_43470("=== Settings Commands ===").method_27692(class_124.field_1054), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set spawnchance <value> - Set spawn chance"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set minhordsize <value> - Set minimum horde size"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set maxhordsize <value> - Set maximum horde size"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set minplayerdistance <value> - Set min spawn distance"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set maxplayerdistance <value> - Set max spawn distance"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set requirenighttime <true/false> - Toggle night requirement"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set maxactivehordes <value> - Set max active hordes"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set despawntime <minutes> - Set auto-despawn time"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set cooldown <minutes> - Set spawn cooldown"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set broadcast <true/false> - Toggle spawn messages"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set broadcastradius <blocks> - Set message radius"), false);
        context.getSource().method_9226(() -> class_2561.method_43470("/hords toggle <hordetype> - Toggle specific horde type on/off"), false);
        // The oceanrequirenight entry comes after the toggle entry, so the set commands are not
        // listed in one unbroken block.
        context.getSource().method_9226(() -> class_2561.method_43470("/hords set oceanrequirenight <true/false> - Toggle night requirement for ocean hordes"), false);
        
        return 1;
    }
    
    /**
     * Sends the success text once loadConfig returns. Nothing from loadConfig is checked here, so
     * the message does not reflect what was loaded.
     */
    private static int reloadConfig(CommandContext<class_2168> context) {
        HordsMod.loadConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Config reloaded successfully!").method_27692(class_124.field_1060), false);
        return 1;
    }
    
    private static int showStatus(CommandContext<class_2168> context) {
        // The config is read once and captured by every message lambda below. Each lambda reads
        // the field values at the moment it runs.
        HordsConfig config = HordsMod.getConfig();
        class_2168 source = context.getSource();
        
        source.method_9226(() -> class_2561.method_43470("=== Hords Status ===").method_27692(class_124.field_1065), false);
        
        // Show player's personal notification status
        if (source.method_9228() instanceof class_3222) {
            // Only a class_3222 source reaches this block. Other sources skip both the personal
            // line and the blank spacer after it.
            class_3222 player = (class_3222) source.method_9228();
            // Kept as an effectively final local because the supplier lambda on the next line
            // captures it. The same rule applies to worldName, activeCount and detailStatus
            // further down.
            boolean personalNotifications = PlayerBroadcastSettings.isBroadcastEnabled(player.method_5667());
            source.method_9226(() -> class_2561.method_43470("Personal Notifications: " + (personalNotifications ? "Enabled" : "Disabled"))
                .method_27692(personalNotifications ? class_124.field_1060 : class_124.field_1054), false);
            source.method_9226(() -> class_2561.method_43470(""), false);
        }
        
        source.method_9226(() -> class_2561.method_43470("Spawn Settings:").method_27692(class_124.field_1054), false);
        // The same number is printed twice, once raw and once as a ratio. For example, a
        // spawnChance of 2400 prints "2400 (1 in 2400 per tick)".
        source.method_9226(() -> class_2561.method_43470("  Spawn Chance: " + config.spawnSettings.spawnChance + " (1 in " + config.spawnSettings.spawnChance + " per tick)"), false);
        source.method_9226(() -> class_2561.method_43470("  Horde Size: " + config.spawnSettings.minHordSize + "-" + config.spawnSettings.maxHordSize + " mobs"), false);
        source.method_9226(() -> class_2561.method_43470("  Player Distance: " + config.spawnSettings.minPlayerDistance + "-" + config.spawnSettings.maxPlayerDistance + " blocks"), false);
        source.method_9226(() -> class_2561.method_43470("  Night Time Required: " + (config.spawnSettings.requireNightTime ? "Yes" : "No")), false);
        source.method_9226(() -> class_2561.method_43470("  Ocean Hordes Night Required: " + (config.spawnSettings.oceanHordesRequireNight ? "Yes" : "No")), false);
        
        source.method_9226(() -> class_2561.method_43470("Performance:").method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("  Max Active Hordes: " + config.performance.maxActiveHordes), false);
        source.method_9226(() -> class_2561.method_43470("  Despawn Time: " + config.performance.despawnTimeMinutes + " minutes"), false);
        source.method_9226(() -> class_2561.method_43470("  Cooldown: " + config.performance.cooldownMinutes + " minutes"), false);
        
        source.method_9226(() -> class_2561.method_43470("Broadcast:").method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("  Enabled: " + (config.broadcast.enabled ? "Yes" : "No")), false);
        source.method_9226(() -> class_2561.method_43470("  Radius: " + config.broadcast.radius + " blocks"), false);
        
        // Show active horde count and detailed status if a world is available
        if (source.method_9225() != null) {
            // The world name is the key for the active-horde count. The count is per world, while
            // the limit printed after the slash is the single config value, so with a limit of 5
            // and three hordes here it reads "3/5".
            String worldName = HordsSpawner.getWorldName(source.method_9225());
            int activeCount = HordsSpawner.getActiveHordesCount(worldName);
            
            source.method_9226(() -> class_2561.method_43470("Active Hordes in " + worldName + ": " + activeCount + "/" + config.performance.maxActiveHordes)
                .method_27692(class_124.field_1060), false);
            
            // Show detailed status of each active horde
            String detailStatus = HordsSpawner.getDetailedBossStatus(worldName);
            // The detail text is hidden only when getDetailedBossStatus returns exactly "No active
            // hordes". Any other text is printed as one message, including different wording for
            // an empty state.
            if (!detailStatus.equals("No active hordes")) {
                source.method_9226(() -> class_2561.method_43470(detailStatus), false);
            }
        }
        
        return 1;
    }
    
    /**
     * Both the GUI branch and the fallback-message branch return 1. Only the non-player source
     * returns 0.
     */
    private static int openConfigGui(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        
        // This check has to come first, because the identity comparison below calls method_5667 on
        // the source entity and would have none for a console source.
        if (!(source.method_9228() instanceof class_3222)) {
            source.method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }
        
        // Checks the environment, and that the caller is this client's own player, before calling
        // the client-only method. This keeps openGuiOnClient, and the client classes it touches,
        // from running on a dedicated server, and the host's screen from opening for a LAN guest.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT
                && class_310.method_1551().field_1724.method_5667().equals(source.method_9228().method_5667())) {
            // Client side - open GUI
            try {
                // The try covers only this call. The success text is sent right after
                // openGuiOnClient returns, which is when the screen change has been handed to
                // client.execute.
                openGuiOnClient();
                source.method_9226(() -> class_2561.method_43470("Opening Hords configuration GUI...").method_27692(class_124.field_1060), false);
            } catch (Exception e) {
                // An exception that reaches here is reported through method_9213 with its message
                // text. The method still falls through to return 1.
                source.method_9213(class_2561.method_43470("Error opening config GUI: " + e.getMessage()));
            }
        } else {
            // Server side - inform user to use commands
            source.method_9213(class_2561.method_43470("The config GUI is only available in singleplayer or via ModMenu. Use /hords set commands instead."));
        }
        
        return 1;
    }
    
    /**
     * Marked as client-only with Fabric's Environment annotation. Its only caller reaches it after
     * the EnvType.CLIENT check in openConfigGui.
     */
    @Environment(EnvType.CLIENT)
    private static void openGuiOnClient() {
        class_310 client = class_310.method_1551();
        // If method_1551 yields null, the method does nothing, and openConfigGui still sends its
        // success text.
        if (client != null) {
            // Open EchoLib config screen for Hords mod
            client.execute(() -> {
                // client.field_1755 is read inside the Runnable, so the value passed to create is
                // the one current when the Runnable runs, not when openGuiOnClient was called.
                client.method_1507(HordsEchoLibConfigScreen.create(client.field_1755));
            });
        }
    }
    
    /**
     * The size is already bounded to 3–50 by the argument node. The type word is checked here,
     * after the spawn position has been worked out.
     */
    private static int spawnHord(CommandContext<class_2168> context, String type, int size) {
        class_2168 source = context.getSource();
        
        // This tests only for a missing entity, not for class_3222, so any entity-backed source
        // passes even though the message mentions players.
        if (source.method_9228() == null) {
            source.method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }
        
        class_3218 world = source.method_9225();
        // The anchor is the source entity's position, so the spawn follows whichever entity ran
        // the command.
        class_2338 playerPos = source.method_9228().method_24515();
        
        // Get a position near the player
        class_2338 spawnPos = playerPos.method_10069(10, 0, 10);
        
        // A null result means the word matched no case in getHordTypeFromString. The error is
        // reported and nothing is spawned.
        HordsSpawner.HordType hordType = getHordTypeFromString(type);
        if (hordType == null) {
            source.method_9213(class_2561.method_43470("Invalid horde type! Use: zombie, skeleton, mixed, zombified, end, ocean, piglin, magmacube, netherfortress, nethermixed, soulsand"));
            return 0;
        }
        
        // The size is passed through as typed. This method does not compare it with minHordSize or
        // maxHordSize, and does not check maxActiveHordes or the cooldown.
        HordsSpawner.spawnSpecificHord(world, spawnPos, hordType, size);
        
        // The display name ends in "Hord", so appending "e" yields, for example, "Spawned Zombie
        // Horde with 12 mobs!".
        source.method_9226(() -> class_2561.method_43470("Spawned " + getHordTypeName(hordType) + "e with " + size + " mobs!")
            .method_27692(class_124.field_1060), false);
        
        return 1;
    }
    
    /**
     * The word is lowercased before matching, so "Zombie" and "ZOMBIE" both map to ZOMBIE_HORD.
     * Any unmatched word returns null, and both callers check for that.
     */
    private static HordsSpawner.HordType getHordTypeFromString(String type) {
        switch (type.toLowerCase()) {
            case "zombie": return HordsSpawner.HordType.ZOMBIE_HORD;
            case "skeleton": return HordsSpawner.HordType.SKELETON_HORD;
            case "mixed": return HordsSpawner.HordType.MIXED_HORD;
            case "zombified": return HordsSpawner.HordType.ZOMBIFIED_HORD;
            case "end": return HordsSpawner.HordType.END_HORD;
            case "ocean": return HordsSpawner.HordType.OCEAN_HORD;
            case "piglin": return HordsSpawner.HordType.PIGLIN_HORD;
            case "magmacube": return HordsSpawner.HordType.MAGMACUBE_HORD;
            case "netherfortress": return HordsSpawner.HordType.NETHERFORTRESS_HORD;
            case "nethermixed": return HordsSpawner.HordType.NETHER_MIXED_HORD;
            case "soulsand": return HordsSpawner.HordType.SOULSAND_HORD;
            default: return null;
        }
    }
    
    /**
     * Package-private, so other classes in com.example.hords can use it. Every returned name ends
     * in "Hord", and callers here add "e" when building messages. Any constant not listed falls to
     * "Unknown Hord".
     */
    static String getHordTypeName(HordsSpawner.HordType type) {
        switch (type) {
            case ZOMBIE_HORD: return "Zombie Hord";
            case SKELETON_HORD: return "Skeleton Hord";
            case MIXED_HORD: return "Mixed Hord";
            case ZOMBIFIED_HORD: return "Zombified Hord";
            case END_HORD: return "End Hord";
            case OCEAN_HORD: return "Ocean Hord";
            case PIGLIN_HORD: return "Piglin Hord";
            case MAGMACUBE_HORD: return "Magma Cube Hord";
            case NETHERFORTRESS_HORD: return "Nether Fortress Hord";
            case NETHER_MIXED_HORD: return "Nether Mixed Hord";
            case SOULSAND_HORD: return "Soul Sand Hord";
            default: return "Unknown Hord";
        }
    }
    
    /**
     * Flips the current state instead of setting a typed value, so two runs in a row leave the
     * type as it started.
     */
    private static int toggleHordeType(CommandContext<class_2168> context, String hordeTypeStr) {
        HordsSpawner.HordType hordeType = getHordTypeFromString(hordeTypeStr);
        if (hordeType == null) {
            context.getSource().method_9213(class_2561.method_43470("Invalid horde type! Available: zombie, skeleton, mixed, zombified, end, ocean, piglin, magmacube, netherfortress, nethermixed, soulsand"));
            return 0;
        }
        
        // The state comes from HordsSpawner rather than HordsConfig. This method never calls
        // saveConfig, so any persistence belongs to setHordeTypeEnabled.
        boolean currentState = HordsSpawner.isHordeTypeEnabled(hordeType);
        boolean newState = !currentState;
        
        HordsSpawner.setHordeTypeEnabled(hordeType, newState);
        
        String hordeTypeName = getHordTypeName(hordeType);
        if (newState) {
            // These two messages pass true as the second argument of method_9226, where every
            // setter passes false.
            context.getSource().method_9226(() -> class_2561.method_43470(hordeTypeName + "e ENABLED!").method_27692(class_124.field_1060), true);
        } else {
            context.getSource().method_9226(() -> class_2561.method_43470(hordeTypeName + "e DISABLED!").method_27692(class_124.field_1061), true);
        }
        
        return 1;
    }
    
    /**
     * Reaches here only with values from 100 to 36000. Every setter below follows the same steps:
     * assign one config field, call saveConfig, report the value, and return 1.
     */
    private static int setSpawnChance(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.spawnChance = value;
        // The field is assigned before saveConfig runs. If saveConfig writes from the object
        // getConfig returned, calling it earlier would save the old value.
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Spawn chance set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 3–50, the same bounds as the size argument of the spawn command.
     */
    private static int setMinHordSize(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.minHordSize = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Min horde size set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * Accepts 5 to 100, while spawn size and min size stop at 50. The limits are not tied
     * together here.
     */
    private static int setMaxHordSize(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.maxHordSize = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Max horde size set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 10–100 blocks.
     */
    private static int setMinPlayerDistance(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.minPlayerDistance = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Min player distance set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 20–200 blocks, so its range overlaps the minimum's 10–100.
     */
    private static int setMaxPlayerDistance(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.maxPlayerDistance = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Max player distance set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * Takes any boolean Brigadier parses from true or false. The value is echoed back as that
     * word.
     */
    private static int setRequireNightTime(CommandContext<class_2168> context, boolean value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.requireNightTime = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Require night time set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 1–10. showStatus prints this number as the denominator of the
     * per-world active count.
     */
    private static int setMaxActiveHordes(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.performance.maxActiveHordes = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Max active hordes set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The value arrives as a long from LongArgumentType, bounded to 1–60, and is stored as is in
     * despawnTimeMinutes.
     */
    private static int setDespawnTime(CommandContext<class_2168> context, long value) {
        HordsConfig config = HordsMod.getConfig();
        config.performance.despawnTimeMinutes = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Despawn time set to " + value + " minutes").method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 0–60, so zero is accepted and stored like any other value.
     */
    private static int setCooldown(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.performance.cooldownMinutes = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Cooldown set to " + value + " minutes").method_27692(class_124.field_1060), false);
        return 1;
    }
    
    private static int setBroadcast(CommandContext<class_2168> context, boolean value) {
        HordsConfig config = HordsMod.getConfig();
        config.broadcast.enabled = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Broadcast enabled set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * The argument limits this to 10–500 blocks. showStatus prints it with a "blocks" suffix.
     */
    private static int setBroadcastRadius(CommandContext<class_2168> context, int value) {
        HordsConfig config = HordsMod.getConfig();
        config.broadcast.radius = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Broadcast radius set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
    
    /**
     * Writes oceanHordesRequireNight, a field separate from requireNightTime. showStatus prints
     * the two on separate lines.
     */
    private static int setOceanRequireNight(CommandContext<class_2168> context, boolean value) {
        HordsConfig config = HordsMod.getConfig();
        config.spawnSettings.oceanHordesRequireNight = value;
        HordsMod.saveConfig();
        context.getSource().method_9226(() -> class_2561.method_43470("Ocean hordes require night time set to " + value).method_27692(class_124.field_1060), false);
        return 1;
    }
}
