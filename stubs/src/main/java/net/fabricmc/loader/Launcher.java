// Stand-in for Fabric Loader and the game's single-player host, written for this project; not their code.
// Launcher: loads the mod's entrypoints, starts the server and the client, and takes a player's actions as typed commands.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Runs a server and a client in one process and drives them with typed commands. Unlike Fabric
 * Loader, it reads only the entrypoints object of each fabric.mod.json and ignores dependencies,
 * environment and every other field.
 */
public final class Launcher {
    private static boolean modsLoaded;
    private final MinecraftServer server;
    private final class_310 client = new class_310();

    /** Loads the mods once, then starts a server with the given world seed and a client that joins it. */
    public Launcher(long seed) {
        loadMods();
        server = new MinecraftServer(seed);
        client.reloadResources();
        client.join(server.getPlayer());
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = new Launcher(args.length > 0 ? Long.parseLong(args[0]) : new Random().nextLong());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            launcher.run(line);
        }
    }

    /** Reads each fabric.mod.json on the class path; creates and calls its main, then its client entrypoints. */
    public static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        List<JsonObject> entrypoints = new ArrayList<>();
        try {
            // The game registers its own blocks, items and sounds before any mod is loaded.
            for (Class<?> bootstrap : List.of(class_2246.class, class_1802.class, class_3417.class)) {
                Class.forName(bootstrap.getName(), true, bootstrap.getClassLoader());
            }
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
                }
            }
            for (JsonObject mod : entrypoints) {
                for (String name : classNames(mod, "main")) ((ModInitializer) create(name)).onInitialize();
            }
            for (JsonObject mod : entrypoints) {
                for (String name : classNames(mod, "client")) ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    private static List<String> classNames(JsonObject entrypoints, String kind) {
        List<String> names = new ArrayList<>();
        JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(kind);
        if (list != null) {
            for (JsonElement entry : list) {
                // An object entry gives only its value here, and any adapter key is ignored.
                // create then needs each name to be a class with an accessible no-argument
                // constructor, so Fabric's Class::member references cannot be loaded this way.
                names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
        }
        return names;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_310 getClient() {
        return client;
    }

    /** Runs one command; after a command that moved the player, the player steps on its block. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        class_3222 player = server.getPlayer();
        class_1937 world = player.method_37908();
        String before = world.method_27983() + " " + player;
        try {
            switch (a[0]) {
                case "creative" -> {
                    class_5321<net.minecraft.class_1761> group = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.parse(a[1]));
                    ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(item -> System.out.println("  " + item.method_8389()));
                }
                case "give" -> {
                    class_1792 item = class_7923.field_41178.get(class_2960.parse(a[1]));
                    if (item == null) {
                        System.out.println("Unknown item " + a[1]);
                    } else {
                        class_1799 stack = new class_1799(item);
                        player.setMainHandStack(stack);
                        System.out.println("Holding " + stack + (item.method_7886(stack) ? " (glint)" : ""));
                    }
                }
                case "use" -> System.out.println("-> " + (a.length == 1 ? player.useItem() : player.useBlock(pos(a, 1))));
                case "break" -> {
                    String broken = world.getBlockState(pos(a, 1)).toString();
                    player.breakBlock(pos(a, 1));
                    System.out.println("Broke " + broken);
                }
                case "spawnpoint" -> {
                    player.setRespawn(new class_3222.class_10766(world.method_27983(), pos(a, 1), 0, false));
                    System.out.println("Respawn point " + pos(a, 1) + " in " + world.method_27983().method_29177());
                }
                case "tp" -> {
                    class_3218 target = server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.parse(a[1])));
                    if (target == null) {
                        System.out.println("No dimension " + a[1]);
                    } else {
                        float yaw = a.length > 5 ? Float.parseFloat(a[5]) : 0;
                        player.method_61275(new class_5454(target, vec(a, 2), class_243.field_1353, yaw, 0, class_5454.field_52245));
                    }
                }
                case "where" -> {
                    System.out.printf("%s in %s, yaw %.1f, health %.1f%n", player, world.method_27983().method_29177(), player.method_36454(), player.getHealth());
                    List<String> debug = new ArrayList<>();
                    world.getGenerator().method_40450(debug, null, player.method_24515());
                    debug.forEach(text -> System.out.println("  " + text));
                }
                case "block" -> {
                    class_2338 pos = pos(a, 1);
                    Object blockEntity = world.method_8321(pos);
                    System.out.println(world.getBlockState(pos) + (blockEntity == null ? "" : " " + blockEntity));
                }
                case "setblock" -> {
                    class_2248 block = class_7923.field_41175.get(class_2960.parse(a[4]));
                    if (block == null) {
                        System.out.println("Unknown block " + a[4]);
                    } else {
                        world.method_8652(pos(a, 1), block.method_9564(), 3);
                        System.out.println("Set " + pos(a, 1) + " to " + block.method_9564());
                    }
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                        server.tick();
                        client.tick();
                    }
                }
                case "summon" -> {
                    class_1299<?> type = class_7923.field_41177.get(class_2960.parse(a[1]));
                    if (type == null) {
                        System.out.println("Unknown entity " + a[1]);
                    } else {
                        class_1297 entity = type.create(world);
                        class_243 at = vec(a, 2);
                        entity.method_23327(at.field_1352, at.field_1351, at.field_1350);
                        world.method_8649(entity);
                    }
                }
                case "entities" -> {
                    for (class_1297 entity : world.getEntities()) {
                        System.out.println("  " + entity + ", renderer " + client.getRenderer(entity.getType()));
                    }
                }
                default -> System.out.println("Unknown command " + a[0]
                        + "; commands: creative, give, use, break, spawnpoint, tp, where, block, setblock, tick, summon, entities");
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e);
        }
        if (!before.equals(player.method_37908().method_27983() + " " + player)) player.stepOn();
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static class_243 vec(String[] a, int from) {
        return new class_243(Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
    }
}
