/*
 * Builds a closed maze level one chunk at a time. method_12088 hands the chunk to generateMaze
 * off-thread, and generateMaze asks isWallAt, for each of the 16 by 16 columns, whether that
 * column is wall or corridor. The maze sits on an 8-block grid of cells. Each wall band in a cell
 * gets a one-block gap chosen from a per-cell seed, so nothing is stored between chunks. Corridor
 * columns may also receive placed blocks from seeded threshold checks. Every column gets a floor,
 * a ceiling, and solid fill above and below. The carving, surface and population hooks do nothing.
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

import alroria.TerracottaLabyrinth;

public class LabyrinthChunkGenerator extends class_2794 {
    /**
     * Reads and writes the generator as a single "biome_source" field, passed to the constructor
     * and taken from the inherited field_12761; method_28506 returns this codec and
     * LabyrinthDimension registers it.
     */
    public static final MapCodec<LabyrinthChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter((generator) -> generator.field_12761)
        ).apply(instance, LabyrinthChunkGenerator::new)
    );
    
    /**
     * A cell spans 3 + 5 = 8 blocks per axis: offsets 0 to 2 are corridor and offsets 3 to 7 are
     * wall band, which isWallAt relies on.
     */
    private static final int CORRIDOR_WIDTH = 3;
    private static final int WALL_THICKNESS = 5;
    private static final int CELL_SIZE = CORRIDOR_WIDTH + WALL_THICKNESS;
    /**
     * The open space is y 65 to 67: floor at 64, ceiling at 68, and generateMaze writes wall or
     * air only strictly between them.
     */
    private static final int FLOOR_Y = 64;
    private static final int CEILING_Y = FLOOR_Y + 4;
    private static final class_2680 WALL_BLOCK = class_2246.field_10143.method_9564();
    private static final class_2680 FLOOR_BLOCK = class_2246.field_37556.method_9564();
    private static final class_2680 CEILING_BLOCK = class_2246.field_10093.method_9564();
    private static final class_2680 LIGHT_BLOCK = class_2246.field_10171.method_9564();

    public LabyrinthChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
        // No carving
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // No surface building
    }

    @Override
    public void method_12107(class_3233 region) {
        // No entity population
    }

    @Override
    public int method_12104() {
        return 256;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // generateMaze writes only into the given chunk and creates its random objects locally, so
        // chunks generated concurrently share no mutable state.
        return CompletableFuture.supplyAsync(() -> {
            generateMaze(chunk);
            return chunk;
        });
    }

    @Override
    public int method_16398() {
        return 0; // Sea level
    }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return CEILING_Y + 1; // Return above ceiling
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Return empty column
        class_2680[] states = new class_2680[world.method_31605()];
        for (int y = 0; y < world.method_31605(); y++) {
            states[y] = class_2246.field_10124.method_9564(); // Air everywhere
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        // Debug info
        text.add("Terracotta Labyrinth");
    }

    private void generateMaze(class_2791 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        // The chunk position's long form seeds every check, mixed with world coordinates, so a
        // given chunk yields the same maze each time.
        long seed = chunkPos.method_8324(); 
        
        for (int localX = 0; localX < 16; localX++) {
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldX = chunkPos.method_8326() + localX;
                int worldZ = chunkPos.method_8328() + localZ;
                
                boolean isWall = isWallAt(worldX, worldZ, seed);
                
                // Always place floor
                chunk.method_12010(new class_2338(localX, FLOOR_Y, localZ), FLOOR_BLOCK, 0);
                
                // Wall columns get three solid blocks at 65 to 67; corridor columns get air there
                // and may then receive a placed block at 65.
                if (isWall) {
                    // Place wall
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                    }
                } else {
                    // Place air for corridor
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10124.method_9564(), 0);
                    }

                    // --- Access block random spawn ---
                    if (shouldPlaceExitBlock(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.THE_WAY_OUT_BLOCK.method_9564(), 0);
                    }

                    // This check and the four after it target the same position at y 65 as the
                    // exit block; when several pass, they are written in turn, ending with the
                    // steel-door check.
                    if (shouldPlaceStaticAccess(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.STATIC_ACCESS_BLOCK.method_9564(), 0);
                    }
                    if (shouldPlaceGreenWater(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.GREEN_WATER_BLOCK.method_9564(), 0);
                    }
                    if (shouldPlaceWhiteAccess(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.WHITE_ACCESS_BLOCK.method_9564(), 0);
                    }
                    if (shouldPlacePoolTile(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
                    }
                    if (shouldPlaceSteelDoor(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.STEEL_DOOR_ACCESS_BLOCK.method_9564(), 0);
                    }
                }

                // Ceiling: fill and randomly place light
                boolean shouldLight = shouldPlaceLight(worldX, worldZ, seed);
                class_2680 ceilingBlock = shouldLight ? LIGHT_BLOCK : CEILING_BLOCK;
                chunk.method_12010(new class_2338(localX, CEILING_Y, localZ), ceilingBlock, 0);

                // --- Fill below floor down to y=0 and above ceiling up to the chunk height
                for (int y = 0; y < FLOOR_Y; y++) {
                    // Everything from y 0 to 63, and from 69 up to the chunk's method_31605()
                    // bound, is WALL_BLOCK, so the corridor layer is the only open space.
                    chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                }
                for (int y = CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                }
            }
        }
    }
    
    /**
     * Decides wall or corridor from the column's offsets in its cell. The corridor square, where
     * both offsets are under 3, is open. The corner, where both offsets are 3 or more, is solid.
     * Each band is solid except along one opening line. Example: x = 13, z = 1 gives cell (1, 0)
     * and offsets (5, 1), which is a vertical band, open only if the cell's draw is 1. For x = -1,
     * floorMod gives 7, also a band offset.
     */
    private boolean isWallAt(int x, int z, long seed) {
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        int inCellX = Math.floorMod(x, CELL_SIZE);
        int inCellZ = Math.floorMod(z, CELL_SIZE);
        
        // Everything past the corridor width within a cell is wall band
        boolean isVerticalWall = inCellX >= CORRIDOR_WIDTH;
        boolean isHorizontalWall = inCellZ >= CORRIDOR_WIDTH;
        
        // Corner intersections are always walls
        if (isVerticalWall && isHorizontalWall) {
            return true;
        }
        
        // Create deterministic maze using seeded random
        long cellSeed = seed + (cellX * 374761393L) + (cellZ * 668265263L);
        class_5819 cellRandom = class_5819.method_43049(cellSeed);
        
        // For vertical walls, open a single randomly chosen row
        if (isVerticalWall && !isHorizontalWall) {
            // Use cell-specific randomness to create openings
            int opening = cellRandom.method_43048(CORRIDOR_WIDTH);
            return inCellZ != opening;
        }
        
        // For horizontal walls, open a single randomly chosen column
        if (!isVerticalWall && isHorizontalWall) {
            // Use cell-specific randomness to create openings
            int opening = cellRandom.method_43048(CORRIDOR_WIDTH);
            return inCellX != opening;
        }
        
        // All other spaces are corridors
        return false;
    }

    /**
     * The ceiling light for a column is fixed by the chunk seed and its coordinates; the first
     * float draw is compared with 0.05.
     */
    private boolean shouldPlaceLight(int x, int z, long seed) {
        long lightSeed = seed + (x * 341873128712L) + (z * 132897987541L);
        return class_5819.method_43049(lightSeed).method_43057() < 0.05f;
    }

    /**
     * Returns false inside radius 4096 of x = z = 0, using squared distances in long arithmetic.
     * For example, (5000, 0) gives 25,000,000, above 16,777,216, so it goes on to the 0.001 draw.
     * (3000, 2000) gives 13,000,000 and stops.
     */
    private boolean shouldPlaceExitBlock(int x, int z, long seed) {
    // Avoid within 4096 blocks of origin
    long dx = x;
    long dz = z;

    long dist2 = dx * dx + dz * dz;
    long min = 16777216L; // 4096*4096

    // If within this radius, don't spawn at all
    if (dist2 < min) {
        return false;
    }

    long exitSeed = seed ^ (dx * 9231549L) ^ (dz * 1432719L);
    return class_5819.method_43049(exitSeed).method_43057() < 0.001f;
    }
    /**
     * Each of these checks seeds a fresh generator from the chunk seed and the coordinates with
     * its own multipliers, and passes when the first float draw is below its threshold.
     */
    private boolean shouldPlaceStaticAccess(int x, int z, long seed) {
    long s = seed + (x * 8723871L) + (z * 5647381L);
    return class_5819.method_43049(s).method_43057() < 0.0025f;
    }
    private boolean shouldPlaceGreenWater(int x, int z, long seed) {
    long s = seed + (x * 5556677L) + (z * 8899001L);
    return class_5819.method_43049(s).method_43057() < 0.0015f;
    }
    private boolean shouldPlaceWhiteAccess(int x, int z, long seed) {
    // Here + binds before ^, so the seed is (seed + x * 112233) XOR (z * 445566); the pool-tile
    // and steel-door checks have the same shape.
    long s = seed + (x * 112233L) ^ (z * 445566L);
    return class_5819.method_43049(s).method_43057() < 0.001f;
    }
    private boolean shouldPlacePoolTile(int x, int z, long seed) {
    long s = seed + (x * 515151L) ^ (z * 202020L);
    return class_5819.method_43049(s).method_43057() < 0.0012f;
    }
    private boolean shouldPlaceSteelDoor(int x, int z, long seed) {
    long s = seed + (x * 424242L) ^ (z * 131313L);
    return class_5819.method_43049(s).method_43057() < 0.00156f;
    }
}
