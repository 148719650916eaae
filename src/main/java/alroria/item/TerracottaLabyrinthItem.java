/*
 * Implements an item that moves a player to the dimension keyed
 * terracotta-labyrinth-ys4353px:labyrinth, either by use on a block (method_7884) or by plain use
 * (method_7836). Both paths act only when the world's field_9236 flag is false. They play
 * PORTAL_SOUND at the player first, look the dimension up on the server, and send the player to a
 * point that findSafeSpawnLocation derives from the player's current position. Plain use refuses
 * while the player is already in that dimension, and only the block-use path reports a failed
 * lookup.
 */
package alroria.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;

public class TerracottaLabyrinthItem extends class_1792 {
    /**
     * Built once from a fixed identifier and shared by both use paths.
     */
    private static final class_3414 PORTAL_SOUND = class_3414.method_47908(
            class_2960.method_60655("terracotta-labyrinth-ys4353px", "portable_portal_open")
    );

    public TerracottaLabyrinthItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();

        // With no player there is nothing to move, so this returns field_5811 before any sound
        // plays.
        if (player == null) return class_1269.field_5811;

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            class_3222 serverPlayer = (class_3222) player;

            // Play activation sound
            world.method_8396(
                    null,
                    player.method_24515(),
                    PORTAL_SOUND,
                    class_3419.field_15248,
                    1.0F,
                    1.0F
            );

            // Key of the labyrinth dimension
            class_5321<class_1937> labyrinthKey = class_5321.method_29179(
                    class_7924.field_41223,
                    class_2960.method_60655("terracotta-labyrinth-ys4353px", "labyrinth")
            );

            // Get the server and then the world
            class_3218 labyrinthWorld = serverWorld.method_8503().method_3847(labyrinthKey);
            // When the lookup returns null, only the failure message is sent; the sound has
            // already played and field_5812 is still returned.
            if (labyrinthWorld != null) {
                // Find a safe spawn position in the labyrinth
                class_2338 spawnPos = findSafeSpawnLocation(labyrinthWorld, serverPlayer.method_24515());

                // The destination is offset to the middle of the block and one level up: spawnPos
                // (12, 65, 4) becomes (12.5, 66.0, 4.5), with zero motion and both angles 0.
                class_5454 target = new class_5454(
                        labyrinthWorld,
                        new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5),
                        class_243.field_1353,
                        0.0F,
                        0.0F,
                        class_5454.field_52245
                );

                serverPlayer.method_61275(target);
                player.method_7353(class_2561.method_43470("§eYou have entered the Terracotta Labyrinth!"), false);
            } else {
                player.method_7353(class_2561.method_43470("§cFailed to access the labyrinth dimension!"), false);
            }

            return class_1269.field_5812;
        }

        return class_1269.field_21466;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Unlike method_7884, this path also requires the player to be a class_3222 and binds it
        // by pattern, so no separate cast is needed.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
            // Play activation sound
            world.method_8396(
                    null,
                    player.method_24515(),
                    PORTAL_SOUND,
                    class_3419.field_15248,
                    1.0F,
                    1.0F
            );

            // Get current dimension
            class_5321<class_1937> currentDimension = world.method_27983();
            class_5321<class_1937> labyrinthKey = class_5321.method_29179(
                    class_7924.field_41223,
                    class_2960.method_60655("terracotta-labyrinth-ys4353px", "labyrinth")
            );

            // Get the server and then the world
            class_3218 serverWorld = (class_3218) world;

            // Compared by key, so anywhere in the labyrinth dimension this path only sends the
            // message; the sound still plays and field_5812 is returned.
            if (currentDimension.equals(labyrinthKey)) {
                // Inside the labyrinth the item cannot be used to leave
                player.method_7353(class_2561.method_43470("§6The exit is sealed. Find 'The Way Out' block to return home."), false);
            } else {
                // Elsewhere, teleport to labyrinth
                class_3218 labyrinthWorld = serverWorld.method_8503().method_3847(labyrinthKey);
                // A null lookup here ends with no message, and field_5812 is still returned.
                if (labyrinthWorld != null) {
                    class_2338 spawnPos = findSafeSpawnLocation(labyrinthWorld, serverPlayer.method_24515());

                    class_5454 target = new class_5454(
                            labyrinthWorld,
                            new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5),
                            class_243.field_1353,
                            0.0F,
                            0.0F,
                            class_5454.field_52245
                    );

                    serverPlayer.method_61275(target);
                    player.method_7353(class_2561.method_43470("§eYou have entered the Terracotta Labyrinth!"), false);
                }
            }

            return class_1269.field_5812;
        }

        return class_1269.field_21466;
    }

    private class_2338 findSafeSpawnLocation(class_3218 world, class_2338 origin) {
        // Snap to the centre of an 8-block grid cell at a fixed height
        int x = (origin.method_10263() / 8) * 8 + 4;
        int z = (origin.method_10260() / 8) * 8 + 4;
        int y = 65;
        return new class_2338(x, y, z);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Makes the item glow
    }
}
