// Stand-in for Fabric API written for this project from the mod's calls; not its code.
// FabricDefaultAttributeRegistry: the default attributes of each entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> ATTRIBUTES = new HashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    public static void register(class_1299<? extends class_1560> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, builder.method_26866());
    }

    public static class_5132 get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }
}
