/*
 * Registers the halls generator's codec under the concrete_halls id, so a dimension that names
 * this generator type can be decoded with it, and then logs the registration.
 */
package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

public class ConcreteHallsDimension {

    public static void initialize() {
        class_2378.method_10230(class_7923.field_41157,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "concrete_halls"),
                ConcreteHallsChunkGenerator.CODEC);
        TerracottaLabyrinth.LOGGER.info("Concrete Halls dimension registered!");
    }
}
