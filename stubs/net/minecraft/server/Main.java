// Stand-in game: three worlds and the player Steve, mods loaded from fabric.mod.json as Fabric does, and a text console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.twentyeightisme.echolib.api.EchoLibCategory;
import com.twentyeightisme.echolib.api.EchoLibScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_7157;

public class Main {
    private final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, List<String>> entrypoints = new HashMap<>();
    private final class_3222 steve;
    private final class_310 client;

    /** Starts the game (as singleplayer with the argument client) and runs each line of standard input. */
    public static void main(String[] args) throws Exception {
        Main game = new Main(args.length > 0 && args[0].equals("client"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (System.console() == null) {
                System.out.println("> " + line);
            }
            try {
                game.run(line.trim());
            } catch (CommandSyntaxException | IllegalArgumentException | IllegalStateException e) {
                System.out.println("ERROR: " + e.getMessage());
            }
        }
    }

    /** Makes the worlds and Steve, then loads the mods: main entrypoints first, then their commands. */
    private Main(boolean singleplayer) throws Exception {
        FabricLoaderImpl.INSTANCE.environmentType = singleplayer ? EnvType.CLIENT : EnvType.SERVER;
        class_3218 overworld = world("overworld");
        steve = new class_3222(overworld, "Steve", 4);
        steve.setPos(new class_2338(0, 64, 0));
        overworld.method_8649(steve);
        client = singleplayer ? new class_310(new class_746(overworld, "Steve")) : null;

        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject points = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                for (String key : points.keySet()) {
                    // Each entry is read as a plain class-name string; Fabric also accepts objects
                    // with an adapter and a value, and references written with ::, which this
                    // loader does not handle.
                    for (JsonElement className : points.getAsJsonArray(key)) {
                        entrypoints.computeIfAbsent(key, k -> new ArrayList<>()).add(className.getAsString());
                    }
                }
            }
        }
        // Only main entrypoints run, even in singleplayer, unlike Fabric, which also runs client
        // entrypoints on the client and server entrypoints on a dedicated server.
        for (Object initializer : entrypoints("main")) {
            ((ModInitializer) initializer).onInitialize();
        }
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { },
                singleplayer ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED);
        System.out.println("Started " + (singleplayer ? "singleplayer" : "dedicated server") + " with Steve in the overworld at 0 64 0");
    }

    private List<Object> entrypoints(String key) throws Exception {
        List<Object> instances = new ArrayList<>();
        for (String className : entrypoints.getOrDefault(key, List.of())) {
            instances.add(Class.forName(className).getDeclaredConstructor().newInstance());
        }
        return instances;
    }

    private class_3218 world(String name) {
        for (class_3218 world : server.method_3738()) {
            if (world.method_27983().method_29177().toString().equals("minecraft:" + name)) {
                return world;
            }
        }
        throw new IllegalArgumentException("Unknown world: " + name);
    }

    /** Runs one console line. */
    private void run(String line) throws Exception {
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).trim();
        class_3218 world = (class_3218) steve.method_73183();
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new class_2168(steve, world, steve.permissionLevel));
            return;
        }
        switch (words[0]) {
            case "console":
                dispatcher.execute(rest, new class_2168(null, world("overworld"), 4));
                break;
            case "tick":
                for (int i = Integer.parseInt(rest); i > 0; i--) {
                    // A tick here only advances each world's clock and fires the end-of-tick
                    // event; a real server tick also ticks entities.
                    server.method_3738().forEach(class_1937::tickTime);
                    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                }
                System.out.println("Game time " + world.method_8510() + ", time of day " + world.method_8532());
                break;
            case "time":
                server.method_3738().forEach(w -> w.setTimeOfDay(Long.parseLong(rest)));
                System.out.println("Time of day " + rest);
                break;
            case "tp":
                if (words.length != 5) {
                    throw new IllegalArgumentException("Usage: tp <overworld|the_nether|the_end> <x> <y> <z>");
                }
                class_3218 target = world(words[1]);
                world.getEntities().remove(steve);
                steve.setPos(new class_2338(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
                target.method_8649(steve);
                System.out.println("Steve is in " + words[1] + " at " + words[2] + " " + words[3] + " " + words[4]);
                break;
            case "water":
                steve.setTouchingWater(Boolean.parseBoolean(rest));
                System.out.println("Steve touches water: " + steve.method_5799());
                break;
            case "op":
                steve.permissionLevel = Integer.parseInt(rest);
                System.out.println("Steve's permission level: " + steve.permissionLevel);
                break;
            case "list":
                for (class_1297 entity : world.getEntities()) {
                    System.out.println(describe(entity));
                }
                break;
            case "kill":
                kill(world, rest);
                break;
            case "menu":
                menu(rest);
                break;
            case "":
                break;
            default:
                throw new IllegalArgumentException("Unknown console line: " + line);
        }
    }

    private static String describe(class_1297 entity) {
        StringBuilder text = new StringBuilder(entity.getType().toString());
        if (entity instanceof class_1657) {
            text.append(' ').append(((class_1657) entity).getName());
        }
        if (entity.method_5797() != null) {
            text.append(" \"").append(entity.method_5797().getString()).append('"');
            text.append(entity.isCustomNameVisible() ? " (name shown)" : " (name hidden)");
        }
        if (entity instanceof class_1542) {
            text.append(' ').append(((class_1542) entity).getStack());
        }
        class_2338 pos = entity.method_24515();
        return text.append(" at ").append(pos.method_10263()).append(' ').append(pos.method_10264()).append(' ')
                .append(pos.method_10260()).toString();
    }

    /** Each living entity but players whose type id or custom name contains the text dies. */
    private static void kill(class_3218 world, String text) {
        int killed = 0;
        for (class_1297 entity : new ArrayList<>(world.getEntities())) {
            boolean named = entity.method_5797() != null && entity.method_5797().getString().contains(text);
            if (entity instanceof class_1309 && !(entity instanceof class_1657)
                    && (named || entity.getType().toString().contains(text))) {
                ((class_1309) entity).method_6078(new class_1282());
                killed++;
            }
        }
        System.out.println("Killed " + killed);
    }

    /** Opens the mod's config screen as Mod Menu does, sets one of its entries, or saves it. */
    private void menu(String rest) throws Exception {
        if (client == null) {
            throw new IllegalStateException("menu needs the client: start with the argument client");
        }
        if (rest.isEmpty()) {
            // Each modmenu entrypoint's screen is set in turn, so the last one stays open; Mod
            // Menu opens only the screen of the mod chosen in its list.
            for (Object api : entrypoints("modmenu")) {
                client.method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(client.field_1755));
            }
        }
        if (!(client.field_1755 instanceof EchoLibScreen)) {
            throw new IllegalStateException("No config screen is open");
        }
        EchoLibScreen screen = (EchoLibScreen) client.field_1755;
        if (rest.equals("save")) {
            screen.save();
            return;
        }
        int equals = rest.indexOf('=');
        for (EchoLibCategory category : screen.getCategories()) {
            if (rest.isEmpty()) {
                System.out.println("[" + category.getName() + "]");
            }
            for (EchoLibCategory.Entry<?> entry : category.getEntries()) {
                if (equals > 0 && entry.label().equals(rest.substring(0, equals).trim())) {
                    entry.set(rest.substring(equals + 1).trim());
                    System.out.println(entry.label() + " = " + entry.getter().get());
                    return;
                } else if (rest.isEmpty()) {
                    System.out.println("  " + entry.label() + " = " + entry.getter().get() + " (default " + entry.defaultValue() + ")");
                }
            }
        }
        if (!rest.isEmpty()) {
            throw new IllegalArgumentException("No such entry: " + rest);
        }
    }
}
