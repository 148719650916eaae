package alroria.dimension;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import alroria.TerracottaLabyrinth;

/**
 * A generator that produces an endless maze of corridors and rooms
 * reminiscent of the backrooms-style labyrinth.  Walls are placed
 * along the boundaries of 10×10 cells, each wall line having one
 * pseudo-random opening.  Floors, ceilings and light sources are
 * determined by pseudo‑random rules to produce a familiar
 * yet ever-changing environment.
 */
public class OfficeHallsChunkGenerator extends class_2794 {
    /**
     * The biome source is the only serialized field; the whole layout comes from the constants and
     * the per-column and per-cell rolls below.
     */
    public static final MapCodec<OfficeHallsChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)
            ).apply(instance, OfficeHallsChunkGenerator::new));

    // Different wall block variants.  When building walls we
    // select from this palette based on the world coordinate.
    private static final int CORRIDOR_WIDTH = 4;
    /**
     * With a corridor width of 4, each 10-block cell along an axis is 4 corridor blocks followed
     * by 6 wall blocks.
     */
    private static final int WALL_THICKNESS = 6;
    private static final int CELL_SIZE = CORRIDOR_WIDTH + WALL_THICKNESS; // changing this value affects spacing of walls.
    private static final class_2680 WALL_A = class_2246.field_9978.method_9564();
    /**
     * WALL_B is the same block as FLOOR_BASE and is also the solid fill below the floor and above
     * the ceiling.
     */
    private static final class_2680 WALL_B = class_2246.field_10107.method_9564();
    private static final class_2680 WALL_C = class_2246.field_10172.method_9564();

    // Floor and ceiling materials.  Ceilings are usually slabs;
    // occasionally light blocks illuminate the area.
    private static final class_2680 FLOOR_BASE = class_2246.field_10107.method_9564();
    private static final class_2680 CARPET = class_2246.field_10591.method_9564();
    private static final class_2680 CEILING_SLAB = class_2246.field_10601.method_9564();
    private static final class_2680 LIGHT_BLOCK = class_2246.field_10174.method_9564();

    // Dimensions
    private static final int FLOOR_Y = 64; // base floor level
    private static final int CARPET_Y = FLOOR_Y + 1; // carpet layer sits on floor
    /**
     * Resulting layers: floor 64, carpet 65, walls 65 to 68, ceiling 69, solid fill from 70 up.
     */
    private static final int CEILING_Y = FLOOR_Y + 5; // ceiling height

    public OfficeHallsChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig,
                              class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
        // Not implemented
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // No decoration
    }

    @Override
    public void method_12107(class_3233 region) {
        // Not implemented
    }

    @Override
    public int method_12104() {
        return 256; // world height
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender,
                                                      class_7138 noiseConfig,
                                                      class_5138 structureAccessor,
                                                      class_2791 chunk) {
        // Without an executor this runs on the common ForkJoinPool; generate writes only into the
        // chunk it is given.
        return CompletableFuture.supplyAsync(() -> {
            generate(chunk);
            return chunk;
        });
    }

    private boolean shouldPlaceMallAccess(int x, int z, long seed) {
            // + binds tighter than ^, so this is (seed + x*42421) ^ (z*31337); the other should*
            // helpers use the same form.
            long s = seed + x * 42421L ^ z * 31337L;
            // A fresh generator per column keeps the result a pure function of x, z and seed;
            // about 8 in 10,000 columns pass.
            return class_5819.method_43049(s).method_43057() < 0.0008f;
        }

@Override
    public int method_16398() { return 0; }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType, class_5539 world, class_7138 noiseConfig) {
        // The same height is reported for every column and heightmap type: one above the ceiling
        // layer, 70.
        return CEILING_Y + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // return an empty column
        class_2680[] states = new class_2680[world.method_31605()];
        // Every entry is air, starting at the world's bottom Y, whatever generate places.
        for (int i = 0; i < states.length; i++) {
            states[i] = class_2246.field_10124.method_9564();
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 blockPos) {
        text.add("Office Halls");
    }

    /**
     * Fill the chunk with the labyrinth.  Walls are generated
     * deterministically based on the world coordinate modulo the cell
     * size.  Floors/ceilings vary per x/z coordinates.
     */
    private void generate(class_2791 chunk) {
        // chunk coordinates
        class_1923 cp = chunk.method_12004();
        // The column rolls below are keyed on this chunk-derived value, not on the world seed. Maze
        // and cafeteria cells span chunks, so their rolls take no chunk seed.
        long seed = cp.method_8324();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.method_8326() + lx; // world x
                int wz = cp.method_8328() + lz; // world z
                // check if this column is in a cafeteria area
                boolean cafeteria = isCafeteriaArea(wx, wz, 0L);
                // Cafeteria columns are never walls, which leaves an open hall with no walls.
                boolean wall = !cafeteria && isWallAt(wx, wz, 0L);
                // solid fill below the floor
                for (int y = 0; y < FLOOR_Y; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_B, 0);
                }
                // Above ceiling - solid fill
                for (int y = CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_B, 0);
                }
                // Floor
                chunk.method_12010(new class_2338(lx, FLOOR_Y, lz), FLOOR_BASE, 0);
                if (wall) {
                    class_2680 wallBlock = chooseWall(wx, wz, seed);
                    for (int y = CARPET_Y; y < CEILING_Y; y++) {
                        // Place a window occasionally instead of a solid wall
                        if (y >= FLOOR_Y + 2 && y <= FLOOR_Y + 3 && shouldPlaceWindow(wx, wz, seed)) {
                            chunk.method_12010(new class_2338(lx, y, lz), TerracottaLabyrinth.CORPORATE_WINDOW_BLOCK.method_9564(), 0);
                        } else {
                            chunk.method_12010(new class_2338(lx, y, lz), wallBlock, 0);
                        }
                    }
                } else {
                    // Floor occupant: sometimes a note block, otherwise carpet
                    if (!shouldPlaceNoteBlock(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), CARPET, 0);
                    } else {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), class_2246.field_10179.method_9564(), 0);
                    }
                    // Clear inside of room
                    for (int y = CARPET_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                    }
                    // Furniture
                    if (shouldPlaceFurniture(wx, wz, seed)) {
                        // A seed separate from the placement roll picks between the two furniture
                        // blocks.
                        class_2680 furn = class_5819.method_43049(seed + wx * 1337L + wz * 7331L).method_43056()
                                ? class_2246.field_10563.method_9564()
                                : class_2246.field_10257.method_9564();
                        chunk.method_12010(new class_2338(lx, CARPET_Y + 1, lz), furn, 0);
                    }
                    // White access block occasionally
                    if (shouldPlaceWhiteAccess(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), TerracottaLabyrinth.WHITE_ACCESS_BLOCK.method_9564(), 0);
                    }
                    // This check and the chest and mall checks after it overwrite the same
                    // carpet-level block, so the last passing check wins and their order sets
                    // priority.
                    if (shouldPlacePoolTile(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
                    }
                    // Chest occasionally
                    if (shouldPlaceMilkChest(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), class_2246.field_10034.method_9564(), 0);
                    }
                    // Mall access block (like the white access block) occasionally
                    if (shouldPlaceMallAccess(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, CARPET_Y, lz), TerracottaLabyrinth.MALL_ACCESS_BLOCK.method_9564(), 0);
                    }
                }
                // cafeteria ceiling: mostly slabs with accent light blocks
                boolean missing = isMissingTile(wx, wz, seed) && !cafeteria;
                class_2338 ceilingPos = new class_2338(lx, CEILING_Y, lz);
                if (cafeteria) {
                    // place a lighting accent in a regular pattern of 4x4 blocks
                    int accent = ((wx >> 2) + (wz >> 2)) % 4;
                    if (accent == 0) {
                        chunk.method_12010(ceilingPos, LIGHT_BLOCK, 0);
                    } else {
                        chunk.method_12010(ceilingPos, CEILING_SLAB, 0);
                    }
                } else {
                    if (!missing) {
                        if (shouldPlaceCeilingLight(wx, wz, seed)) {
                            chunk.method_12010(ceilingPos, LIGHT_BLOCK, 0);
                        } else {
                            chunk.method_12010(ceilingPos, CEILING_SLAB, 0);
                        }
                    } else {
                        // Missing ceiling tile
                        chunk.method_12010(ceilingPos, class_2246.field_10124.method_9564(), 0);
                    }
                }
            }
        }


        // place tables in cafeteria areas
        placeCafeteriaTables(chunk, 0L);
    }

    private class_2680 chooseWall(int x, int z, long seed) {
        // floorMod keeps the index in 0..2 for negative sums, which gives diagonal stripes of the
        // three variants.
        int sel = Math.floorMod(x + z, 3);
        return switch (sel) {
            case 0 -> WALL_A;
            case 1 -> WALL_B;
            default -> WALL_C;
        };
    }

    private boolean isWallAt(int x, int z, long seed) {
        // floorDiv and floorMod round toward negative infinity: x=23 is cell 2 at offset 3
        // (corridor), and x=-1 is cell -1 at offset 9 (wall).
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        int inCellX = Math.floorMod(x, CELL_SIZE);
        int inCellZ = Math.floorMod(z, CELL_SIZE);

        // The first CORRIDOR_WIDTH blocks of a cell are open corridor.
        // Vertical walls lie where inCellX >= CORRIDOR_WIDTH
        // and horizontal walls where inCellZ >= CORRIDOR_WIDTH.
        boolean isVerticalWall = inCellX >= CORRIDOR_WIDTH;
        boolean isHorizontalWall = inCellZ >= CORRIDOR_WIDTH;

        if (isVerticalWall && isHorizontalWall) {
            // Corner filled solid.
            return true;
        }
        // Each wall segment gets one pseudo-random opening.
        long cellSeed = seed + cellX * 741203599L + cellZ * 19349663L;
        class_5819 r = class_5819.method_43049(cellSeed);
        // Both branches take the first value from a fresh generator, so a cell's vertical and
        // horizontal openings share the same index, 0..3.
        if (isVerticalWall && !isHorizontalWall) {
            // Vertical wall column at this x coordinate; create an opening at a random z coordinate
            int opening = r.method_43048(CORRIDOR_WIDTH); // 0..CORRIDOR_WIDTH-1
            // The gap is one row wide and runs through all six wall columns, linking this corridor
            // to the next cell.
            return inCellZ != opening;
        } else if (!isVerticalWall && isHorizontalWall) {
            // Horizontal wall row at this z; create opening at random x
            int opening = r.method_43048(CORRIDOR_WIDTH);
            return inCellX != opening;
        }
        return false;
    }

    private boolean isCafeteriaArea(int x, int z, long seed) {
        // Large open halls are like cafeterias; detect by selecting a grid of larger cells
        int grid = 80; // much larger open cells compared to corridors (CELL_SIZE)
        // Flooring the double quotient puts negative coordinates in the lower cell: x=-5 gives
        // cx=-1.
        int cx = Math.round((float) Math.floor((double) x / grid));
        int cz = Math.round((float) Math.floor((double) z / grid));
        // use long seeds to avoid overflow
        long s = seed + cx * 918273645L + cz * 546372819L;
        class_5819 r = class_5819.method_43049(s);
        // About 6% of the 80×80 cells become cafeterias.
        if (r.method_43057() < 0.06f) {
            int centerX = cx * grid + grid / 2;
            int centerZ = cz * grid + grid / 2;
            // compute distance from center to decide whether this position is within the large cafeteria
            int dx = Math.abs(x - centerX);
            int dz = Math.abs(z - centerZ);
            // This gives a 29×29 square around the cell centre; for cx=0 the centre is 40,
            // covering 26..54.
            int rad = 14;
            return dx <= rad && dz <= rad;
        }
        return false;
    }

    private boolean shouldPlaceNoteBlock(int x, int z, long seed) {
        // small scattered note sources
        long s = seed + x * 13331L ^ z * 17713L;
        return class_5819.method_43049(s).method_43057() < 0.00035f;
    }

    private boolean shouldPlaceFurniture(int x, int z, long seed) {
        long s = seed + x * 2267L ^ z * 8819L;
        return class_5819.method_43049(s).method_43057() < 0.0009f;
    }

    private boolean shouldPlaceWhiteAccess(int x, int z, long seed) {
        long s = seed + x * 665551L ^ z * 221199L;
        return class_5819.method_43049(s).method_43057() < 0.0012f;
    }

    private boolean shouldPlaceMilkChest(int x, int z, long seed) {
        long s = seed + x * 998877L ^ z * 112233L;
        return class_5819.method_43049(s).method_43057() < 0.0008f;
    }

    private boolean isMissingTile(int x, int z, long seed) {
        long s = seed + x * 131071L + z * 524287L;
        return class_5819.method_43049(s).method_43057() < 0.12f;
    }

    private boolean shouldPlaceCeilingLight(int x, int z, long seed) {
        long s = seed + x * 27449L ^ z * 65537L;
        return class_5819.method_43049(s).method_43057() < 0.06f;
    }

    private boolean shouldPlaceWindow(int x, int z, long seed) {
        // rarity of corporate-window occurrences
        long s = seed + x * 3191L ^ z * 7411L;
        return class_5819.method_43049(s).method_43057() < 0.0005f;
    }

    private boolean shouldPlacePoolTile(int x, int z, long seed) {
        long s = seed + x * 515151L ^ z * 202020L;
        return class_5819.method_43049(s).method_43057() < 0.0009f;
    }

    private void placeCafeteriaTables(class_2791 chunk, long seed) {
        // place tables on a regular grid inside cafeteria areas
        class_1923 cp = chunk.method_12004();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.method_8326() + lx;
                int wz = cp.method_8328() + lz;
                if (!isCafeteriaArea(wx, wz, seed)) continue;
                // Integer division truncates; for positive coordinates, tables are 3 blocks wide
                // every 12 in x (0..2, 12..14) and every 9 in z.
                if ((wx / 3) % 4 == 0 && (wz / 3) % 3 == 0) {
                    // The table block takes the carpet level, with a second block on top.
                    chunk.method_12010(new class_2338(lx, CARPET_Y, lz), class_2246.field_10620.method_9564(), 0);
                    chunk.method_12010(new class_2338(lx, CARPET_Y + 1, lz), class_2246.field_10257.method_9564(), 0);
                }
            }
        }
    }
}
