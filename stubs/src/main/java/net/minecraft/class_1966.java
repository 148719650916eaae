// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// BiomeSource: the fixed biome source.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class class_1966 {
    public static final Codec<class_1966> field_24713 = json -> {
        JsonObject object = json.getAsJsonObject();
        String type = object.has("type") ? object.get("type").getAsString() : null;
        if (!"minecraft:fixed".equals(type)) throw new IllegalArgumentException("Unknown biome source type: " + type);
        if (!object.has("biome")) throw new IllegalArgumentException("No key biome in " + object);
        return new class_1966(class_2960.parse(object.get("biome").getAsString()));
    };
    private final class_2960 biome;

    public class_1966(class_2960 biome) {
        this.biome = biome;
    }
}
