/*
 * Summons the mod's entities into the overworld and ticks the game to check how the shadow moves
 * and when each entity is discarded. summon returns the last entry of the player's world entity
 * list, which is the one just summoned, so the tests can read its position and removed flag
 * directly.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1297;

/** The shadow's and the run chaser's tick rules, summoned into the open, flat overworld. */
class EntitiesTest {
    private final TestGame game = new TestGame();

    private class_1297 summon(String entity, double x, double y, double z) {
        game.run("summon " + TerracottaLabyrinth.MOD_ID + ":" + entity + " " + x + " " + y + " " + z);
        return game.player().method_37908().getEntities().get(game.player().method_37908().getEntities().size() - 1);
    }

    @Test
    void shadowWalksAlongItsYawAndStrafesRightWhenBlocked() {
        class_1297 shadow = summon("shadow", 0.5, 65.5, -20.5);
        game.run("tick 2");
        double z = shadow.method_23321();
        game.run("tick 1");
        // After two ticks, each further tick moves the shadow exactly 0.35 along +z and leaves x
        // unchanged.
        assertEquals(0.35, shadow.method_23321() - z, 1e-9);
        assertEquals(0.5, shadow.method_23317(), 1e-9);

        // Stone at 0 65 -18 stands in the shadow's path along +z, so it must switch to moving 0.35
        // along +x.
        game.run("setblock 0 65 -18 minecraft:stone");
        game.run("tick 2");
        double x = shadow.method_23317();
        z = shadow.method_23321();
        game.run("tick 1");
        assertEquals(0.35, shadow.method_23317() - x, 1e-9);
        assertEquals(z, shadow.method_23321(), 1e-9);
    }

    @Test
    void shadowIsRemovedOutsideItsHeightBandOutOfSightOrPastItsAge() {
        class_1297 high = summon("shadow", 0.5, 70.5, -20.5);
        class_1297 low = summon("shadow", 0.5, 61.5, -20.5);
        class_1297 far = summon("shadow", 0.5, 65.5, 70.5);
        class_1297 hidden = summon("shadow", 0.5, 65.5, -30.5);
        // This stone at 0 67 -25 lies between the player and the hidden shadow at z -30.5.
        game.run("setblock 0 67 -25 minecraft:stone");
        class_1297 old = summon("shadow", 5.5, 65.5, -50.5);

        game.run("tick 1");
        assertTrue(high.isRemoved() && low.isRemoved() && far.isRemoved());
        assertTrue(hidden.isRemoved(), "a wall stands between the player and it");
        // One tick plus 299 makes 300 ticks with the old shadow still present; the 301st tick
        // discards it.
        game.run("tick 299");
        assertEquals(false, old.isRemoved());
        assertTrue(game.run("tick 1").contains("[discard] " + TerracottaLabyrinth.MOD_ID + ":shadow"));
        assertTrue(old.isRemoved());
    }

    @Test
    void runChaserIsGoneAfterItsFirstTick() {
        class_1297 chaser = summon("run_chaser", 3.5, 65, 0.5);
        assertTrue(game.run("entities").contains(":run_chaser at 3.50 65.00 0.50"));
        assertTrue(game.run("tick 1").contains("[discard] " + TerracottaLabyrinth.MOD_ID + ":run_chaser"));
        assertTrue(chaser.isRemoved());
        assertEquals("", game.run("entities"));
    }
}
