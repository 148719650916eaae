// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// MinecraftServer: the overworld and the data pack's dimensions, the player, and the ticks.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5321;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3222 player;

    /**
     * Takes the seed and builds every world at once, unlike the game's server, which gets its
     * worlds from its loaded registries and save data.
     */
    public MinecraftServer(long seed) {
        class_5321<class_1937> overworldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
        worlds.put(overworldKey, new class_3218(this, overworldKey, new FlatGenerator(new class_1966(class_2960.method_60655("minecraft", "plains"))), 0, 256, seed));
        // Dimensions come from JSON files found on the class path and parsed here directly,
        // whereas the game loads them through its data pack and registry loading.
        for (Path file : dimensionFiles()) {
            String ns = file.getParent().getParent().getFileName().toString();
            String name = file.getFileName().toString().replaceFirst("\\.json$", "");
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(ns, name));
            worlds.put(key, createWorld(key, read(file), seed));
        }
        class_3218 overworld = method_30002();
        class_2338 spawn = overworld.method_43126();
        player = new class_3222(overworld);
        player.method_23327(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
    }

    private class_3218 createWorld(class_5321<class_1937> key, JsonObject dimension, long seed) {
        JsonObject generatorJson = dimension.getAsJsonObject("generator");
        class_2960 type = class_2960.parse(generatorJson.get("type").getAsString());
        MapCodec<? extends class_2794> codec = class_7923.field_41157.get(type);
        if (codec == null) throw new IllegalStateException("Unknown chunk generator type " + type + " in dimension " + key.method_29177());
        class_2960 typeId = class_2960.parse(dimension.get("type").getAsString());
        String typePath = "/data/" + typeId.getNamespace() + "/dimension_type/" + typeId.method_12832() + ".json";
        try (InputStream in = MinecraftServer.class.getResourceAsStream(typePath)) {
            if (in == null) throw new IllegalStateException("Unknown dimension type " + typeId + " in dimension " + key.method_29177());
            JsonObject dimensionType = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new class_3218(this, key, codec.decode(generatorJson), dimensionType.get("min_y").getAsInt(), dimensionType.get("height").getAsInt(), seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every data/<namespace>/dimension/<name>.json in the class path's folders. */
    private static List<Path> dimensionFiles() {
        try {
            List<Path> files = new ArrayList<>();
            for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                try (Stream<Path> walk = Files.walk(Path.of(root.toURI()), 3)) {
                    walk.filter(p -> p.getNameCount() > 2 && p.getParent().getFileName().toString().equals("dimension")
                            && p.toString().endsWith(".json")).sorted().forEach(files::add);
                }
            }
            return files;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.values().iterator().next();
    }

    /**
     * Holds a single player, unlike the game's server, which keeps its players in a player manager
     * and has no such getter.
     */
    public class_3222 getPlayer() {
        return player;
    }

    /** One tick: each world ticks its entities then fires END_WORLD_TICK; the player steps on its block. */
    public void tick() {
        for (class_3218 world : worlds.values()) {
            world.tick();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        player.stepOn();
    }

    /** The overworld's generator: solid stone up to y 64, air above. */
    private static final class FlatGenerator extends class_2794 {
        private static final MapCodec<FlatGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)).apply(instance, FlatGenerator::new));
        /**
         * The overworld here is flat stone up to this height, unlike the game's noise-shaped
         * overworld.
         */
        private static final int TOP_Y = 64;

        FlatGenerator(class_1966 biomeSource) {
            super(biomeSource);
        }

        @Override
        protected MapCodec<? extends class_2794> method_28506() {
            return CODEC;
        }

        @Override
        public void method_12108(class_3233 region, long seed, class_7138 noise, class_4543 biomes, class_5138 structures, class_2791 chunk) {
        }

        @Override
        public void method_12110(class_3233 region, class_5138 structures, class_7138 noise, class_2791 chunk) {
        }

        @Override
        public void method_12107(class_3233 region) {
        }

        @Override
        public int method_12104() {
            return 256;
        }

        @Override
        public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noise, class_5138 structures, class_2791 chunk) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    for (int y = 0; y <= TOP_Y; y++) chunk.method_12010(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 0);
                }
            }
            return CompletableFuture.completedFuture(chunk);
        }

        @Override
        public int method_16398() {
            return TOP_Y;
        }

        @Override
        public int method_33730() {
            return 0;
        }

        @Override
        public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noise) {
            return TOP_Y + 1;
        }

        @Override
        public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noise) {
            class_2680[] states = new class_2680[world.method_31605()];
            for (int y = 0; y < states.length; y++) {
                states[y] = (y + world.method_31607() <= TOP_Y ? class_2246.field_10340 : class_2246.field_10124).method_9564();
            }
            return new class_4966(world.method_31607(), states);
        }

        @Override
        public void method_40450(List<String> text, class_7138 noise, class_2338 pos) {
            text.add("Overworld (flat stand-in)");
        }
    }
}
