/*
 * Registers the labyrinth generator's codec in class_7923.field_41157 under
 * terracotta-labyrinth-ys4353px:labyrinth, then logs a confirmation.
 */
package alroria.dimension;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import alroria.TerracottaLabyrinth;

public class LabyrinthDimension {
    
    public static void initialize() {
        // Register the custom chunk generator
        class_2378.method_10230(class_7923.field_41157, 
            class_2960.method_60655("terracotta-labyrinth-ys4353px", "labyrinth"), 
            LabyrinthChunkGenerator.CODEC);
        
        TerracottaLabyrinth.LOGGER.info("Labyrinth dimension registered!");
    }
}
