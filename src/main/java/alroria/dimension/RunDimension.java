/*
 * Registers RunChunkGenerator.CODEC in class_7923.field_41157 under the identifier
 * terracotta-labyrinth-ys4353px:run, then logs a confirmation line.
 */
package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

public class RunDimension {

    public static void initialize() {
        class_2378.method_10230(class_7923.field_41157,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "run"),
                RunChunkGenerator.CODEC);
        TerracottaLabyrinth.LOGGER.info("RUN dimension registered!");
    }
}
