/*
 * Checks that the mod's resource files exist for everything it registers, reading them from the
 * class path under assets and the mod id. json loads a file after asserting that it exists, local
 * turns one of the mod's ids into its path, and assertModel follows a model file to the texture
 * PNGs it names. The single test loads the mods, then walks four registries and checks the sound
 * files, blockstate models, item models and language keys of each of the mod's entries.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The mod's client assets, read from the class path as the game reads its resource packs. */
class AssetsTest {
    private static final String MOD = TerracottaLabyrinth.MOD_ID;

    private static void assertExists(String path) {
        assertNotNull(AssetsTest.class.getResource("/assets/" + MOD + "/" + path), path);
    }

    private static JsonObject json(String path) throws IOException {
        assertExists(path);
        try (InputStream in = AssetsTest.class.getResourceAsStream("/assets/" + MOD + "/" + path)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The path of one of the mod's ids, which must be in its namespace. */
    private static String local(String id) {
        assertTrue(id.startsWith(MOD + ":"), id);
        // Drops the namespace and its colon, leaving the path that file names are built from.
        return id.substring(MOD.length() + 1);
    }

    /** The model exists and so does every texture it names. */
    private static void assertModel(String modelId) throws IOException {
        // Each value in the model's textures object is an id whose path names a PNG under
        // textures.
        for (Map.Entry<String, JsonElement> texture : json("models/" + local(modelId) + ".json").getAsJsonObject("textures").entrySet()) {
            assertExists("textures/" + local(texture.getValue().getAsString()) + ".png");
        }
    }

    @Test
    void everyRegisteredSoundBlockItemAndEntityHasItsAssets() throws IOException {
        // Loads the mods before the registries below are read.
        Launcher.loadMods();
        JsonObject sounds = json("sounds.json");
        JsonObject lang = json("lang/en_us.json");

        for (class_2960 id : class_7923.field_41172.getIds()) {
            if (!id.getNamespace().equals(MOD)) continue;
            // sounds.json is keyed by the sound id's path, and each file it lists must exist as an
            // .ogg.
            for (JsonElement file : sounds.getAsJsonObject(id.method_12832()).getAsJsonArray("sounds")) {
                assertExists("sounds/" + local(file.getAsString()) + ".ogg");
            }
        }
        for (class_2960 id : class_7923.field_41175.getIds()) {
            if (!id.getNamespace().equals(MOD)) continue;
            // Each variant in a block's blockstate file must point to a model that passes
            // assertModel.
            for (Map.Entry<String, JsonElement> variant : json("blockstates/" + id.method_12832() + ".json").getAsJsonObject("variants").entrySet()) {
                assertModel(variant.getValue().getAsJsonObject().get("model").getAsString());
            }
        }
        for (class_2960 id : class_7923.field_41178.getIds()) {
            if (!id.getNamespace().equals(MOD)) continue;
            assertModel(json("items/" + id.method_12832() + ".json").getAsJsonObject("model").get("model").getAsString());
            // An item whose id is also a registered block needs a block language key; any other
            // item needs an item key.
            String kind = class_7923.field_41175.get(id) != null ? "block." : "item.";
            assertTrue(lang.has(kind + MOD + "." + id.method_12832()), kind + id);
        }
        for (class_2960 id : class_7923.field_41177.getIds()) {
            assertTrue(lang.has("entity." + MOD + "." + id.method_12832()), id.toString());
        }
    }
}
