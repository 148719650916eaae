/*
 * Exercises each access block through a fresh TestGame. The use helper teleports the player into a
 * world, places the block one step east with setblock and uses it with an empty hand, then returns
 * the printed text. Most tests then check the player's world and position with assertAt, and some
 * also read blocks at the arrival point. The refusal test moves one shared game through several
 * worlds in turn, so each case starts wherever the previous one left the player.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Each access block set beside the player with setblock and used with an empty hand. */
class AccessBlocksTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own game and world
     * state.
     */
    private final TestGame game = new TestGame();

    /** Stands at x y z in the world, sets the block one step east and uses it; returns what was printed. */
    private String use(String block, String world, double x, double y, double z) {
        // A world name without a colon is taken as one of the mod's worlds and gets the mod id and
        // a colon in front, while a name such as minecraft:overworld is passed as it stands.
        game.run("tp " + (world.contains(":") ? world : TerracottaLabyrinth.MOD_ID + ":" + world) + " " + x + " " + y + " " + z);
        // The block goes one step east of the player's block: standing at 1.5 65 1.5 gives 2 65 1.
        String at = ((int) Math.floor(x) + 1) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z);
        game.run("setblock " + at + " " + TerracottaLabyrinth.MOD_ID + ":" + block);
        return game.run("use " + at);
    }

    @Test
    void theWayOutReturnsToTheOverworldRespawnPointElseTheSpawn() {
        game.run("spawnpoint 7 65 -3");
        assertTrue(use("the_way_out", "office_halls", 1.5, 65, 1.5).contains("You found the way out and returned home!"));
        // The respawn point 7 65 -3 is reached at its block centre and one block higher, 7.5 66
        // -2.5.
        game.assertAt("overworld", 7.5, 66, -2.5);

        game.run("tp terracotta-labyrinth-ys4353px:labyrinth 1.5 65 1.5");
        // This spawnpoint is set while the player stands in the labyrinth, and the way out then
        // lands the player at 0.5 66 0.5 in the overworld instead.
        game.run("spawnpoint 1 65 1");
        use("the_way_out", "run", 2.5, 65, 1.5);
        game.assertAt("overworld", 0.5, 66, 0.5);
    }

    @Test
    void staticAccessLeadsFromTheLabyrinthToTheConcreteHallsGrid() {
        use("static_access", "labyrinth", 27.5, 65, -7.5);
        game.assertAt("concrete_halls", 22.5, 66, -7.5);
        // z -8 is the block column holding z -7.5, so these are the blocks at the player's feet
        // and head on arrival, and both must be air.
        assertEquals("minecraft:air minecraft:air", game.block("concrete_halls", 22, 66, -8) + " " + game.block("concrete_halls", 22, 67, -8));
    }

    @Test
    void liminalAccessLeadsToTheLiminalHillsAboveTheColumn() {
        use("liminal_access", "labyrinth", 0.5, 65, 0.5);
        assertEquals("minecraft:grass_block", game.block("liminal_hills", 0, 72, 0));
        game.assertAt("liminal_hills", 0.5, 74, 0.5);
    }

    @Test
    void grassAccessLeadsFromTheConcreteHallsToTheLiminalHills() {
        use("grass_access", "concrete_halls", 1.5, 65, 1.5);
        game.assertAt("liminal_hills", 0.5, 75, 0.5);
    }

    @Test
    void steppingOnGreenWaterLeadsToTheOceanHouse() {
        game.run("setblock 3 64 3 terracotta-labyrinth-ys4353px:green_water");
        // Teleporting to 3.5 65 3.5 stands the player on the green water set just below, and that
        // is enough to trigger the move.
        game.run("tp minecraft:overworld 3.5 65 3.5");
        game.assertAt("ocean_house", 0.5, 65, 0.5);
    }

    @Test
    void whiteAccessLeadsToTheOfficeHallsGridCell() {
        use("white_access", "minecraft:overworld", 37.5, 65, -3.5);
        game.assertAt("office_halls", 32.5, 66, -7.5);
        assertEquals("minecraft:air minecraft:air", game.block("office_halls", 32, 66, -8) + " " + game.block("office_halls", 32, 67, -8));
    }

    @Test
    void corporateWindowKillsWhenUsedOrBroken() {
        String printed = use("corporate_window", "office_halls", 1.5, 65, 1.5);
        assertTrue(printed.contains("[chat] The window was a trap.") && printed.contains("[death]"), printed);
        assertEquals(0, game.player().getHealth());

        // A second game keeps the break case apart from the player killed above.
        TestGame other = new TestGame();
        other.run("setblock 3 65 3 terracotta-labyrinth-ys4353px:corporate_window");
        assertTrue(other.run("break 3 65 3").contains("[death]"));
        // Breaking the window kills the player and also leaves air where it stood.
        assertEquals("minecraft:air", other.block("minecraft:overworld", 3, 65, 3));
    }

    @Test
    void steelDoorAccessLeadsFromTheLabyrinthToTheRun() {
        use("steel_door_access", "labyrinth", 1.5, 65, 1.5);
        game.assertAt("run", 2.5, 65, 0.5);
    }

    @Test
    void mallAccessLeadsToTheMallEntrance() {
        use("mall_access", "liminal_hills", 0.5, 73, 0.5);
        game.assertAt("mall", 0.5, 65, -4.5);
    }

    @Test
    void poolTileAccessLeadsToThePoolLabyrinth() {
        use("pool_tile_access", "mall", 10.5, 65, 10.5);
        game.assertAt("pool_labyrinth", 0.5, 65, 0.5);
    }

    @Test
    void blocksAndThePortalRefuseWhereTheirCodeRefuses() {
        // Each row holds a block, the world to use it in and the chat line it must print instead
        // of moving the player.
        String[][] refusals = {
                {"the_way_out", "minecraft:overworld", "This does nothing here."},
                {"the_way_out", "mall", "This does nothing here."},
                {"static_access", "concrete_halls", "This does nothing here."},
                {"liminal_access", "minecraft:overworld", "This does nothing here."},
                {"grass_access", "labyrinth", "This does nothing here."},
                {"steel_door_access", "run", "The old door won't budge here."},
                {"pool_tile_access", "run", "This feels wrong here."},
        };
        for (String[] refusal : refusals) {
            // Cuts the ten characters of minecraft: so the name matches the path that assertAt
            // compares.
            String world = refusal[1].contains(":") ? refusal[1].substring(10) : refusal[1];
            String printed = use(refusal[0], refusal[1], 1.5, 65, 1.5);
            assertTrue(printed.contains("[chat] " + refusal[2]), refusal[0] + " in " + world + ": " + printed);
            // A refusal leaves the player where use put it.
            game.assertAt(world, 1.5, 65, 1.5);
        }

        game.run("give terracotta-labyrinth-ys4353px:alroria");
        // From the run this first use leads to the labyrinth; the second use, made inside the
        // labyrinth, must be refused and leave the player in place.
        game.run("use");
        assertTrue(game.run("use").contains("The exit is sealed."));
        game.assertAt("labyrinth", 4.5, 66, 4.5);
    }
}
