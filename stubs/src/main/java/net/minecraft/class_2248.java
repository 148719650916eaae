// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Block: default state, hooks for break and step, and its block item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState = new class_2680(this, Map.of());
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        if (settings.key == null) throw new NullPointerException("Block id not set");
    }

    /** Declares the block's state properties, each followed by its default value. */
    class_2248 withProperties(Object... propertiesAndDefaults) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (int i = 0; i < propertiesAndDefaults.length; i += 2) {
            values.put((class_2769<?>) propertiesAndDefaults[i], (Comparable<?>) propertiesAndDefaults[i + 1]);
        }
        defaultState = new class_2680(this, values);
        return this;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.getId(this) + "}";
    }
}
