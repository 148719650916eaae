/*
 * Registers PoolLabyrinthChunkGenerator.CODEC under the id pool_labyrinth in the mod's namespace
 * in the class_7923.field_41157 registry, then logs one line confirming it.
 */
package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

/**
 * Registers the dimension chunk generator for the pool labyrinth.
 */
public class PoolLabyrinthDimension {
    public static void initialize() {
        class_2378.method_10230(class_7923.field_41157,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "pool_labyrinth"),
                PoolLabyrinthChunkGenerator.CODEC);
        TerracottaLabyrinth.LOGGER.info("Pool Labyrinth dimension registered!");
    }
}
