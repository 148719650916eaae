/*
 * Fills each chunk with a fixed-height pool maze: solid WALL_BLOCK below y 64 and above y 69,
 * FLOOR_BLOCK at 64, CEILING_BLOCK at 69, and between them either wall or open space. Walls come
 * from a 12-block cell grid rolled with seed 0, so the layout joins up across chunk borders.
 * Dryness is also chosen per cell, while slides are rolled per column from a chunk-derived value.
 * PoolLabyrinthDimension registers CODEC, which rebuilds the generator from its biome source
 * alone.
 */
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

/**
 * Generates a labyrinth made of pools and corridors. Open floor is covered
 * with a layer of water, except in occasional dry cells. Corridors are wide
 * enough for walking and occasionally contain small slides which look like stairs.
 */
public class PoolLabyrinthChunkGenerator extends class_2794 {
    /**
     * The biome source is the only serialized field; the layout itself comes from the constants
     * and per-column and per-cell rolls.
     */
    public static final MapCodec<PoolLabyrinthChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)
            ).apply(instance, PoolLabyrinthChunkGenerator::new));

    /**
     * On each axis a 12-block cell is 6 open offsets (0 to 5) followed by 6 wall offsets (6 to
     * 11).
     */
    private static final int CORRIDOR_WIDTH = 6;
    private static final int WALL_THICKNESS = 6;
    private static final int CELL_SIZE = CORRIDOR_WIDTH + WALL_THICKNESS;

    private static final class_2680 WALL_BLOCK = class_2246.field_9978.method_9564();
    private static final class_2680 FLOOR_BLOCK = class_2246.field_10044.method_9564();
    private static final class_2680 CEILING_BLOCK = class_2246.field_10044.method_9564();

    private static final int FLOOR_Y = 64;
    /**
     * Between floor and ceiling, layers y 65 to 68 are the only ones that differ from column to
     * column.
     */
    private static final int CEILING_Y = FLOOR_Y + 5;

    public PoolLabyrinthChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig,
                             class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
    }

    @Override
    public void method_12107(class_3233 region) {
    }

    @Override
    public int method_12104() {
        return 256;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender,
                                                      class_7138 noiseConfig,
                                                      class_5138 structureAccessor,
                                                      class_2791 chunk) {
        // With no executor given, supplyAsync runs generate on the common fork-join pool and
        // completes with the same chunk object it was passed.
        return CompletableFuture.supplyAsync(() -> {
            generate(chunk);
            return chunk;
        });
    }

    @Override
    public int method_16398() {
        return 0;
    }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType, class_5539 world, class_7138 noiseConfig) {
        // Every column and heightmap type reports 70, one above the ceiling.
        return CEILING_Y + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Every entry gets the same default state, so this column does not reflect the walls,
        // water or floor that generate writes.
        class_2680[] states = new class_2680[world.method_31605()];
        for (int i = 0; i < states.length; i++) {
            states[i] = class_2246.field_10124.method_9564();
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 blockPos) {
        text.add("Pool Labyrinth");
    }

    private void generate(class_2791 chunk) {
        class_1923 cp = chunk.method_12004();
        // The column rolls are keyed on this chunk-derived value, not on the world seed. A 12-wide
        // cell can span two chunks, so its walls and dryness take no chunk seed.
        long seed = cp.method_8324();
        // Columns run from x 15 down to 0, so the columns a slide reaches further along +x are
        // already written and keep its stairs and end wall.
        for (int lx = 15; lx >= 0; lx--) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.method_8326() + lx;
                int wz = cp.method_8328() + lz;
                boolean wall = isWallAt(wx, wz, 0L);
                // solid base below the floor and above the ceiling
                for (int y = 0; y < FLOOR_Y; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }
                for (int y = CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }
                chunk.method_12010(new class_2338(lx, FLOOR_Y, lz), FLOOR_BLOCK, 0);
                // Computed for every column but read only in the open branch below.
                boolean dryRoom = isDryRoom(wx, wz, 0L);
                if (wall) {
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                    }
                } else {
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                    }
                    // A dry cell gets FLOOR_BLOCK at y 65 instead of water, so its walking surface
                    // is one block higher.
                    if (!dryRoom) {
                        // single layer of water on the floor
                        chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10382.method_9564(), 0);
                    } else {
                        chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), FLOOR_BLOCK, 0);
                    }
                    // The slide is written after this column's air and water, so its first stair
                    // replaces the water at y 65.
                    if (shouldPlaceSlide(wx, wz, seed)) {
                        placeSlide(chunk, lx, lz);
                    }
                }
                // Written for wall and open columns alike, closing every column at y 69.
                chunk.method_12010(new class_2338(lx, CEILING_Y, lz), CEILING_BLOCK, 0);
            }
        }
    }

    /**
     * Example: x = -1 gives cellX -1 and inCellX 11, a wall offset; x = 5 gives cell 0 and offset
     * 5, which is open.
     */
    private boolean isWallAt(int x, int z, long seed) {
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        int inCellX = Math.floorMod(x, CELL_SIZE);
        int inCellZ = Math.floorMod(z, CELL_SIZE);
        boolean isVerticalWall = inCellX >= CORRIDOR_WIDTH;
        boolean isHorizontalWall = inCellZ >= CORRIDOR_WIDTH;
        // Where both offsets are 6 or more, the block is a solid corner pillar.
        if (isVerticalWall && isHorizontalWall) return true;
        // Both segments of a cell reseed with the same value and take the same first roll, so
        // their openings sit at the same offset. With seed 0 the maze is the same in every world.
        long s = seed + cellX * 987654321L + cellZ * 123456789L;
        class_5819 r = class_5819.method_43049(s);
        if (isVerticalWall && !isHorizontalWall) {
            int opening = r.method_43048(CORRIDOR_WIDTH);
            // The gap is one block wide and runs through all six wall offsets: opening 2 leaves
            // inCellZ 2 open for every inCellX from 6 to 11.
            return inCellZ != opening;
        } else if (!isVerticalWall && isHorizontalWall) {
            int opening = r.method_43048(CORRIDOR_WIDTH);
            return inCellX != opening;
        }
        // Offsets below 6 on both axes are open corridor.
        return false;
    }

    private boolean isDryRoom(int x, int z, long seed) {
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        // Because + binds tighter than ^, the key is (seed + cellX*44171) XOR cellZ*9973. Every
        // column of a cell gets the same answer, and a roll below 0.06 makes the whole cell dry.
        long s = seed + cellX * 44171L ^ cellZ * 9973L;
        return class_5819.method_43049(s).method_43057() < 0.06f;
    }

    private boolean shouldPlaceSlide(int x, int z, long seed) {
        // Keyed on world x and z plus the chunk-derived value passed in, with the same + then ^
        // grouping as isDryRoom.
        long s = seed + x * 31337L ^ z * 27183L;
        return class_5819.method_43049(s).method_43057() < 0.0008f;
    }

    private void placeSlide(class_2791 chunk, int lx, int lz) {
        class_2680 stair = class_2246.field_10451.method_9564();
        // short rising line of stairs along x
        for (int i = 0; i < 4; i++) {
            // A stair that would pass x 15 is redrawn at the starting column instead, so the slide
            // stays inside the chunk; from lx 14 the stairs land on 14, 15, 14, 14.
            int x = lx + i < 16 ? lx + i : lx;
            // Integer division by 2 gives heights 65, 65, 66, 66.
            int y = FLOOR_Y + 1 + i / 2;
            int z = lz;
            chunk.method_12010(new class_2338(x, y, z), stair, 0);
        }
        // wall column at the end of the slide
        int wx = Math.min(15, lx + 4);
        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
            chunk.method_12010(new class_2338(wx, y, lz), WALL_BLOCK, 0);
        }
    }
}
