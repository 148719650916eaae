/*
 * Enters each of the mod's worlds with tp to 0.5 65 0.5, checks that the where command names it,
 * then probes fixed blocks to pin down floors, walls, ceilings and special blocks. enter stores
 * the world name in a field that the direct world queries read, so it must come first in each
 * test. assertWallBandMatchesAcrossTheChunkBorder compares wall columns on both sides of a chunk
 * border. The two find helpers scan columns for a block id to locate generated features whose
 * positions are not fixed.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** Each world as the server created it from the data pack, entered with tp, answering where and block. */
class WorldsTest {
    private final TestGame game = new TestGame();
    /**
     * Set by enter and read by the checks that query the world object directly.
     */
    private String world;

    private void enter(String name, String debugLine) {
        world = name;
        game.run("tp " + TerracottaLabyrinth.MOD_ID + ":" + name + " 0.5 65 0.5");
        assertEquals(name, game.dimension());
        // The debug line must appear as a whole line after a two-space indent.
        assertTrue(game.run("where").contains("  " + debugLine + "\n"), debugLine);
    }

    private void assertBlock(String expected, int x, int y, int z) {
        String actual = game.run("block " + x + " " + y + " " + z).trim();
        // A bare block name gets the minecraft namespace, so air is compared as minecraft:air.
        assertEquals(expected.contains(":") ? expected : "minecraft:" + expected, actual, x + " " + y + " " + z);
    }

    @Test
    void labyrinthHasFloorWallsCorridorsAndCeilingOnEightBlockCells() {
        enter("labyrinth", "Terracotta Labyrinth");
        assertBlock("packed_mud", 1, 64, 1);
        assertBlock("air", 1, 66, 1);
        assertBlock("air", 9, 67, 17);
        // The wall at x 4 z 4 is solid through the three blocks above the floor, 65 to 67.
        for (int y = 65; y <= 67; y++) assertBlock("yellow_terracotta", 4, y, 4);
        assertBlock("yellow_terracotta", -1, 66, -1);
        // The terracotta also fills far below the floor and far above the ceiling.
        assertBlock("yellow_terracotta", 1, 30, 1);
        assertBlock("yellow_terracotta", 1, 200, 1);
        String ceiling = game.run("block 1 68 1").trim();
        assertTrue(ceiling.equals("minecraft:polished_andesite") || ceiling.equals("minecraft:glowstone"), ceiling);
    }

    @Test
    void concreteHallsHasCheckeredFloorPipesAndTenBlockCells() {
        enter("concrete_halls", "Concrete Halls");
        assertBlock("gray_concrete", 0, 64, 0);
        // The floor alternates: x 0 is gray and x 1 light gray at the same z.
        assertBlock("light_gray_concrete", 1, 64, 0);
        assertBlock("air", 1, 66, 1);
        assertBlock("air", 1, 68, 1);
        assertBlock("iron_bars", 0, 68, 1);
        assertBlock("polished_deepslate", 5, 66, 5);
        assertBlock("polished_deepslate", 1, 70, 1);
        // z 14 to 19 crosses the chunk border at z 16.
        assertWallBandMatchesAcrossTheChunkBorder(14, 19, 66);
    }

    @Test
    void liminalHillsHasGrassAtTheSampledHeightAndHouses() {
        enter("liminal_hills", "Liminal Hills");
        assertBlock("grass_block", 0, 72, 0);
        assertBlock("dirt", 0, 67, 0);
        assertBlock("stone", 0, 66, 0);
        // Searches y 59 to 99 across 192 by 192 blocks for a campfire, then checks that the three
        // blocks under it are bricks.
        class_2338 campfire = find(game.world("liminal_hills"), "minecraft:campfire", 59, 99);
        assertNotNull(campfire, "no house in the chunks searched");
        for (int dy = 1; dy <= 3; dy++) {
            assertEquals("minecraft:bricks", game.world("liminal_hills").getBlockState(campfire.method_10069(0, -dy, 0)).toString());
        }
        // Each house's roof stands whole inside its chunk: a 7 by 9 block, less the chimney.
        for (int chunkX = 0; chunkX < 12; chunkX++) {
            for (int chunkZ = 0; chunkZ < 12; chunkZ++) {
                // The bounds start past either edge of the chunk so the first roof column found
                // sets them.
                int minX = 16, maxX = -1, minZ = 16, maxZ = -1, columns = 0;
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        // A column counts as roof if brown concrete appears anywhere from y 55 to
                        // 99.
                        if (find(game.world("liminal_hills"), "minecraft:brown_concrete", chunkX * 16 + x, chunkZ * 16 + z, 55, 99) == null) continue;
                        minX = Math.min(minX, x); maxX = Math.max(maxX, x); minZ = Math.min(minZ, z); maxZ = Math.max(maxZ, z); columns++;
                    }
                }
                // 7 by 9 is 63 columns, and the one column left without roof gives the expected
                // 62.
                if (columns > 0) assertEquals("7 by 9, 62", (maxX - minX + 1) + " by " + (maxZ - minZ + 1) + ", " + columns, chunkX + " " + chunkZ);
            }
        }
    }

    @Test
    void oceanHouseIsWaterUpToSixtyTwoWithTheSpawnHouse() {
        enter("ocean_house", "Ocean House");
        assertBlock("water", 20, 0, 20);
        assertBlock("water", 20, 62, 20);
        assertBlock("air", 20, 63, 20);
        assertBlock("oak_planks", 6, 64, 8);
        assertBlock("white_concrete", -3, 65, 0);
        assertBlock("brown_concrete", 0, 70, 0);
        assertBlock("minecraft:dark_oak_door[facing=south,half=lower]", 0, 65, -4);
        assertBlock("minecraft:dark_oak_door[facing=south,half=upper]", 0, 66, -4);
        assertBlock("terracotta-labyrinth-ys4353px:white_access", 0, 66, -2);
        assertBlock("terracotta-labyrinth-ys4353px:pool_tile_access", -1, 66, 0);
    }

    @Test
    void officeHallsHasWhiteFloorWallsAndSolidFill() {
        enter("office_halls", "Office Halls");
        assertBlock("white_concrete", 1, 64, 1);
        assertBlock("white_concrete", 5, 65, 5);
        assertBlock("white_concrete", 5, 68, 5);
        assertBlock("smooth_quartz", 6, 65, 6);
        assertBlock("light_gray_concrete", 6, 65, 5);
        assertBlock("white_concrete", 1, 70, 1);
        // The same border check as in the concrete halls, here at y 67.
        assertWallBandMatchesAcrossTheChunkBorder(14, 19, 67);
        // The cafeteria of the 80-block cell west of the origin spans several chunks, open throughout.
        for (int x = -54; x <= -26; x++) {
            // x -54 to -26 crosses the chunk borders at -48 and -32, and z 26 to 54 crosses those
            // at 32 and 48.
            for (int z = 26; z <= 54; z++) assertTrue(game.world(world).method_22347(new class_2338(x, 67, z)), x + " " + z);
        }
    }

    @Test
    void runIsOneHallWithDoorsMallAccessAndTheWayOutAtItsEnd() {
        enter("run", "RUN Hallway");
        // The hall runs along x: z -3 and 3 are its walls, which hold iron doors at x 10 and the
        // mall access at x 25.
        assertBlock("smooth_stone", 3, 64, 1);
        assertBlock("air", 3, 66, 1);
        assertBlock("smooth_quartz", 3, 66, 3);
        assertBlock("minecraft:iron_door[facing=north,half=lower]", 10, 65, 3);
        assertBlock("minecraft:iron_door[facing=north,half=upper]", 10, 66, -3);
        assertBlock("terracotta-labyrinth-ys4353px:mall_access", 25, 65, 3);
        assertBlock("smooth_quartz", 25, 65, -3);
        assertBlock("oak_fence", 5, 65, 0);
        assertBlock("smooth_stone_slab", 10, 65, 0);
        // The way out ends the hall at x 199; x 300 past the end and x -5 before the start are
        // solid quartz.
        assertBlock("terracotta-labyrinth-ys4353px:the_way_out", 199, 65, 0);
        assertBlock("smooth_quartz", -5, 65, 0);
        assertBlock("smooth_quartz", -5, 64, 0);
        assertBlock("smooth_quartz", 300, 64, 0);
        assertBlock("smooth_quartz", 3, 69, 1);
    }

    @Test
    void mallHasAClosedEntranceAQuartzFloorAndTwoLevels() {
        enter("mall", "Mall Dimension");
        // At x -4 the entrance is quartz at 65 with iron bars above it, which closes it off.
        assertBlock("smooth_quartz", -4, 65, 0);
        assertBlock("iron_bars", -4, 66, 0);
        assertBlock("smooth_quartz", -4, 66, 5);
        assertBlock("chiseled_quartz_block", 10, 64, 10);
        assertBlock("air", 10, 75, 10);
        // Open at y 75 and solid again at y 100 above the floor at 64.
        assertBlock("smooth_quartz", 10, 100, 10);
    }

    @Test
    void poolLabyrinthHasQuartzTwelveBlockCellsUnderATiledCeiling() {
        enter("pool_labyrinth", "Pool Labyrinth");
        assertBlock("chiseled_quartz_block", 2, 64, 2);
        assertBlock("smooth_quartz", 7, 66, 7);
        assertBlock("chiseled_quartz_block", 2, 69, 2);
        assertBlock("smooth_quartz", 2, 70, 2);
        // z 30 to 35 crosses the chunk border at z 32.
        assertWallBandMatchesAcrossTheChunkBorder(30, 35, 67);
        // Cell (-3, 4) is dry: its whole corridor, across the chunk border at x -32, has the raised floor.
        for (int x = -36; x <= -31; x++) {
            for (int z = 48; z <= 53; z++) assertBlock("chiseled_quartz_block", x, 65, z);
        }
        // A slide: four stairs rising along +x, then a wall.
        class_2338 slide = find(game.world(world), "minecraft:quartz_stairs", 65, 65);
        assertNotNull(slide, "no slide in the chunks searched");
        // The stair at +1 stays at y 65, those at +2 and +3 sit at y 66, and the wall at +4 is
        // solid from 65 to 68.
        assertBlock("quartz_stairs", slide.method_10263() + 1, 65, slide.method_10260());
        assertBlock("quartz_stairs", slide.method_10263() + 2, 66, slide.method_10260());
        assertBlock("quartz_stairs", slide.method_10263() + 3, 66, slide.method_10260());
        for (int y = 65; y <= 68; y++) assertBlock("smooth_quartz", slide.method_10263() + 4, y, slide.method_10260());
    }

    /** Column by column, the wall band from z first to z last, which crosses a chunk border, is wall on both sides or open on both. */
    private void assertWallBandMatchesAcrossTheChunkBorder(int first, int last, int y) {
        // x 0 to 47 covers three chunks along the border.
        for (int x = 0; x < 48; x++) {
            assertEquals(game.world(world).method_22347(new class_2338(x, y, first)), game.world(world).method_22347(new class_2338(x, y, last)), "x " + x);
        }
    }

    /** The first block with this id found in a 12 by 12 chunk area between the two heights. */
    private static class_2338 find(class_3218 world, String id, int minY, int maxY) {
        // 0 to 191 is 12 chunks each way; x is scanned before z, so the match with the smallest x
        // wins, then the one with the smallest z.
        for (int x = 0; x < 192; x++) {
            for (int z = 0; z < 192; z++) {
                class_2338 found = find(world, id, x, z, minY, maxY);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The lowest block with this id in the column between the two heights. */
    private static class_2338 find(class_3218 world, String id, int x, int z, int minY, int maxY) {
        // Scanning y upward returns the lowest match, or null if the column has none in range.
        for (int y = minY; y <= maxY; y++) {
            class_2680 state = world.getBlockState(new class_2338(x, y, z));
            if (state.toString().equals(id)) return new class_2338(x, y, z);
        }
        return null;
    }
}
