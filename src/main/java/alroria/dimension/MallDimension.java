/*
 * Registers MallChunkGenerator.CODEC under the id mall in the mod's namespace within a registry,
 * then logs that the dimension is registered.
 */
package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

public class MallDimension {
    public static void initialize() {
        class_2378.method_10230(
            class_7923.field_41157,
            class_2960.method_60655("terracotta-labyrinth-ys4353px", "mall"),
            MallChunkGenerator.CODEC
        );
        TerracottaLabyrinth.LOGGER.info("Mall dimension registered!");
    }
}
