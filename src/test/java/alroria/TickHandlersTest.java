/*
 * Drives each world's tick handlers by teleporting the player in and ticking, mostly through
 * tickUntil, which ticks 500 at a time until every expected line has printed. The tests parse the
 * printed sound and spawn lines and read blocks and chest contents from the worlds. They check
 * where things happen, what a chest receives and which behaviour each world has or lacks.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;
import net.minecraft.class_2595;

/** The mod's END_WORLD_TICK handlers, driven by ticks from a fixed world seed. */
class TickHandlersTest {
    private static final String MOD = TerracottaLabyrinth.MOD_ID + ":";
    private final TestGame game = new TestGame();

    @Test
    void labyrinthCreaksAndSpawnsShadowsAheadFacingThePlayer() {
        // The trailing 0 is the yaw, so the player faces +z and ahead means larger z.
        game.run("tp " + MOD + "labyrinth 1.5 65 1.5 0");
        String printed = game.tickUntil(60000, "[sound] " + MOD + "labyrinth_creepy_ambience at 1 65 1", "[spawn] " + MOD + "shadow");

        Matcher spawn = Pattern.compile("\\[spawn] \\S+:shadow at (\\S+) (\\S+) (\\S+) yaw (\\S+)").matcher(printed);
        while (spawn.find()) {
            assertEquals("1.50 65.50", spawn.group(1) + " " + spawn.group(2));
            double z = Double.parseDouble(spawn.group(3));
            // From the player at z 1.5, 12 to 19 blocks ahead is z 13.5 to 20.5.
            assertTrue(z >= 13.5 && z <= 20.5, "12..19 blocks ahead: " + z);
            // A cosine below -0.99 means the yaw points almost exactly back along -z, toward the
            // player.
            assertTrue(Math.cos(Math.toRadians(Double.parseDouble(spawn.group(4)))) < -0.99, "heads back to the player");
            // The block one above the spawn height, in the spawn's column, must be open.
            assertTrue(game.world("labyrinth").method_22347(new class_2338(1, 66, (int) Math.floor(z))));
        }
    }

    @Test
    void concreteHallsPlaysTheCaveAmbience() {
        game.run("tp " + MOD + "concrete_halls 1.5 65 1.5");
        game.tickUntil(20000, "[sound] minecraft:ambient.cave at 1 65 1 in " + MOD + "concrete_halls");
    }

    @Test
    void officeHallsRingsAndFillsAnEmptyChestNearThePlayerOnce() {
        game.run("tp " + MOD + "office_halls 1.5 66 1.5");
        game.run("setblock 6 65 -4 minecraft:chest");
        String printed = game.tickUntil(20000, "[sound] " + MOD + "corporate_phone_ring at 1 66 1");

        class_2595 chest = (class_2595) game.world("office_halls").method_8321(new class_2338(6, 65, -4));
        String contents = chest.toString();
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the milk
        // bucket stacks even when one of them ends the text.
        int stacks = contents.split("1 minecraft:milk_bucket", -1).length - 1;
        assertTrue(stacks >= 1 && stacks <= 3, contents);
        assertEquals(stacks, contents.split("\\[").length - 1, contents);
        game.run("tick 2000");
        assertEquals(contents, chest.toString(), "a chest that is not empty is not refilled");
        assertFalse(printed.contains("ambient.cave"));
    }

    @Test
    void mallFillsChestsAndAddsAmbienceOnlyFarFromTheEntrance() {
        game.run("tp " + MOD + "mall 10.5 65 10.5");
        game.run("setblock 12 65 12 minecraft:chest");
        String near = game.run("tick 6000");
        assertFalse(near.contains("minecraft:ambient.cave"), near);
        assertFalse(near.contains("corporate_phone_ring"), near);
        assertTrue(game.run("block 12 65 12").contains("minecraft:milk_bucket"));

        // At x 600 with yaw -90 the player faces +x, far from the entrance near the origin.
        game.run("tp " + MOD + "mall 600.5 65 0.5 -90");
        game.tickUntil(20000, "[sound] minecraft:ambient.cave at 600 65 0 in " + MOD + "mall", "[spawn] " + MOD + "shadow");
    }

    @Test
    void runLampsAreLitForThirtyTicksThenSmoothStoneForThirty() {
        String lit = "minecraft:redstone_lamp[lit=true]";
        // Running totals go 1, 29, 30, 59, 60: x 8 stays lit through tick 29 and is smooth stone
        // at 30, while x 184 is smooth stone at 59 and lit again at 60.
        game.run("tick 1");
        for (int x : new int[] {0, 96, 192}) {
            for (int z = -2; z <= 2; z++) assertEquals(lit, game.block("run", x, 68, z), x + " " + z);
        }
        assertEquals("minecraft:smooth_stone", game.block("run", 4, 68, 0));
        game.run("tick 28");
        assertEquals(lit, game.block("run", 8, 68, 2));
        game.run("tick 1");
        assertEquals("minecraft:smooth_stone", game.block("run", 8, 68, 2));
        game.run("tick 29");
        assertEquals("minecraft:smooth_stone", game.block("run", 184, 68, -1));
        game.run("tick 1");
        assertEquals(lit, game.block("run", 184, 68, -1));
    }
}
