package alroria.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;

import alroria.TerracottaLabyrinth;

/**
 * Use this block to be teleported into the Office Halls dimension, near the player's current X and
 * Z.
 */
public class WhiteAccessBlock extends class_2248 {

    public WhiteAccessBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236) return class_1269.field_21466;
        if (player instanceof class_3222 serverPlayer) {
            // Teleport to the Office Halls
            class_5321<class_1937> officeKey = class_5321.method_29179(class_7924.field_41223,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "office_halls"));
            // This is null when that dimension isn't available on the server, and then the block
            // only reports failure.
            class_3218 officeWorld = serverPlayer.method_5682().method_3847(officeKey);
            if (officeWorld == null) {
                serverPlayer.method_7353(class_2561.method_43470("§cFailed to access the Office Halls."), false);
                return class_1269.field_5811;
            }

            class_2338 spawnPos = findSafeSpawnLocation(serverPlayer.method_24515());
            // Only X and Z come from spawnPos. Y is always 66, not the 65 it returns.
            class_5454 target = new class_5454(officeWorld,
                new class_243(spawnPos.method_10263() + 0.5, 66.0, spawnPos.method_10260() + 0.5), class_243.field_1353, 0.0F, 0.0F, class_5454.field_52245);
            serverPlayer.method_61275(target);
            world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
            serverPlayer.method_7353(class_2561.method_43470("§fYou slip into the endless office halls..."), false);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * Nothing in the world is inspected here; the result depends only on the coordinates. For
     * example, x = 37 gives 30 + 2 = 32, and x = -3 gives -10 + 2 = -8.
     */
    private class_2338 findSafeSpawnLocation(class_2338 origin) {
        // Snap to the middle of the corridor crossing (offsets 0 to 3) of the 10-block cell
        // containing the origin; the cell's middle is a solid wall pillar in the office halls.
        int CELL_SIZE = 10;
        int CORRIDOR_WIDTH = 4;
        int centerX = Math.floorDiv(origin.method_10263(), CELL_SIZE) * CELL_SIZE + CORRIDOR_WIDTH / 2;
        int centerZ = Math.floorDiv(origin.method_10260(), CELL_SIZE) * CELL_SIZE + CORRIDOR_WIDTH / 2;
        return new class_2338(centerX, 65, centerZ);
    }
}
