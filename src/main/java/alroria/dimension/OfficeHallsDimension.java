package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

/**
 * Responsible for registering the Office Halls dimension’s chunk generator,
 * our custom {@link OfficeHallsChunkGenerator} that creates the maze corridors.
 */
public class OfficeHallsDimension {

    /**
     * Registers the generator codec under the id terracotta-labyrinth-ys4353px:office_halls, so
     * worlds can refer to this generator by that id.
     */
    public static void initialize() {
        // Register chunk generator codec
        class_2378.method_10230(class_7923.field_41157,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "office_halls"),
                OfficeHallsChunkGenerator.CODEC);
        TerracottaLabyrinth.LOGGER.info("Office Halls dimension registered!");
    }
}
