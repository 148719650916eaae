/*
 * Handles a player using the block. On the server, inside one of five labyrinth dimensions, it
 * sends the player to the overworld, plays a portal sound at the block and sends a message. The
 * destination is the player's respawn point when that point lies in the overworld, and the
 * overworld spawn otherwise. Anywhere else the player only gets a notice and the use passes.
 */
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

public class TheWayOutBlock extends class_2248 {

    public TheWayOutBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, 
                                  class_1657 player, class_3965 hit) {
        // Clients return at once without moving anyone; the teleport, the sound and the messages
        // all happen in the server's copy of this call.
        if (world.field_9236) {
            return class_1269.field_21466;
        }

        // Players that are not server players skip everything, and the use passes at the end.
        if (player instanceof class_3222 serverPlayer) {
            // Only allow use in labyrinth worlds
            class_5321<class_1937> labyrinthKey = class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60655("terracotta-labyrinth-ys4353px", "labyrinth"));
            class_5321<class_1937> hallsKey = class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60655("terracotta-labyrinth-ys4353px", "concrete_halls"));
            class_5321<class_1937> liminalKey = class_5321.method_29179(class_7924.field_41223,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "liminal_hills"));
            class_5321<class_1937> officeKey = class_5321.method_29179(class_7924.field_41223,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "office_halls"));
            class_5321<class_1937> runKey = class_5321.method_29179(class_7924.field_41223,
                class_2960.method_60655("terracotta-labyrinth-ys4353px", "run"));

            // The keys are built fresh on each use. The current dimension must match one of the
            // five exactly, or the player is told the block does nothing here.
            if (!world.method_27983().equals(labyrinthKey) &&
                !world.method_27983().equals(hallsKey) &&
                !world.method_27983().equals(liminalKey) &&
                !world.method_27983().equals(officeKey) &&
                !world.method_27983().equals(runKey)) {
                serverPlayer.method_7353(
                        class_2561.method_43470("§7This does nothing here."),
                        false
                );
                return class_1269.field_5811;
            }

            class_3218 overworld = serverPlayer.method_5682().method_30002();
            // Prefer the player's respawn point if it is in the overworld, else the world spawn
            class_2338 targetPos = null;
            // Any throwable from the respawn lookup is swallowed and leaves targetPos null, so the
            // world spawn is used instead.
            try {
                class_3222.class_10766 respawn = serverPlayer.method_67564();
                // The respawn dimension and position must both be set, and the dimension must be
                // the overworld; a respawn set in another dimension falls back to the world spawn.
                if (respawn != null && respawn.comp_3683() != null && respawn.comp_3684() != null && respawn.comp_3683().equals(overworld.method_27983())) {
                    targetPos = respawn.comp_3684();
                }
            } catch (Throwable t) {
            }
            if (targetPos == null) targetPos = overworld.method_43126();

            // Centres the player on the block and stands them one above it, so a spawn of (10, 64,
            // -5) becomes (10.5, 65.0, -4.5).
            class_243 targetPosVec = new class_243(
                    targetPos.method_10263() + 0.5,
                    targetPos.method_10264() + 1,
                    targetPos.method_10260() + 0.5
            );

            // The player arrives with zero velocity and with yaw and pitch of 0.
            class_5454 target = new class_5454(
                    overworld,
                    targetPosVec,
                    class_243.field_1353,
                    0.0F, 0.0F,
                    class_5454.field_52245
            );
            // The sound below plays in the block's own world, at the block, after the player has
            // already been moved out of it.
            serverPlayer.method_61275(target);

                // Play portal sound at block
                world.method_8396(null, pos, 
                    TerracottaLabyrinth.PORTAL_SOUND, 
                    class_3419.field_15245, 1.0f, 1.0f);

                serverPlayer.method_7353(
                    class_2561.method_43470("§aYou found the way out and returned home!"),
                    false
                );

                return class_1269.field_5812;
        }

            return class_1269.field_5811;
    }
}
