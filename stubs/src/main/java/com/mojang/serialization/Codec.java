// Stand-in for Mojang's DataFixerUpper written for this project from the mod's calls; not its code.
// Codec: decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonElement json);

    /** The value of one field of a JSON object, decoded by this codec. */
    default MapCodec<A> fieldOf(String name) {
        return object -> {
            JsonElement value = object.get(name);
            if (value == null) throw new IllegalArgumentException("No key " + name + " in " + object);
            return decode(value);
        };
    }
}
