// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// EntityType: makes entities of one kind through its factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1560> field_6091 = new class_1299<>(class_1560::new, class_1311.field_6302,
            new class_4048(0.6F, 2.9F), class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", "enderman")));
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final class_5321<class_1299<?>> key;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, class_5321<class_1299<?>> key) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.key = key;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
