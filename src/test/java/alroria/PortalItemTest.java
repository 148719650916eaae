/*
 * Uses the portal item in the air and on a block, then checks the labyrinth arrival point and the
 * printed sound and chat.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PortalItemTest {
    private final TestGame game = new TestGame();

    @Test
    void useInTheAirTakesThePlayerToTheCentreOfItsLabyrinthCell() {
        assertTrue(game.run("give terracotta-labyrinth-ys4353px:alroria").contains("(glint)"));
        game.run("tp minecraft:overworld 13.5 65 -2.5");

        String printed = game.run("use");

        // The sound is placed at the player's block: 13.5 65 -2.5 floors to 13 65 -3.
        assertTrue(printed.contains("[sound] terracotta-labyrinth-ys4353px:portable_portal_open at 13 65 -3"), printed);
        assertTrue(printed.contains("[chat] You have entered the Terracotta Labyrinth!"), printed);
        game.assertAt("labyrinth", 12.5, 66, 4.5);
    }

    @Test
    void useOnABlockTeleportsToo() {
        game.run("give terracotta-labyrinth-ys4353px:alroria");

        game.run("use 0 64 0");

        // Used on the block at 0 64 0, the item brings the player to 4.5 66 4.5.
        game.assertAt("labyrinth", 4.5, 66, 4.5);
    }
}
