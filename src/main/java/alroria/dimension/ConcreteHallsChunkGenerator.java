/*
 * Generates a single-storey maze of halls, with open space from y 65 to 68 and solid blocks
 * everywhere below and above. Only the noise stage does work: method_12088 calls generateHalls,
 * which walks the chunk's 256 columns and asks isWallAt whether each column is wall or open. It
 * then rolls sparse decorations from randoms seeded per column. Every roll comes from coordinates
 * alone, so the same chunk always generates the same way and no state is shared between chunks.
 * The carve, surface and entity stages do nothing, and the height queries return fixed values.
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

public class ConcreteHallsChunkGenerator extends class_2794 {
    /**
     * The only serialized field is the biome source, which is read back through field_12761 and
     * passed to the constructor.
     */
    public static final MapCodec<ConcreteHallsChunkGenerator> CODEC =
            RecordCodecBuilder.mapCodec(instance ->
                    instance.group(
                            class_1966.field_24713.fieldOf("biome_source")
                                    .forGetter(generator -> generator.field_12761)
                    ).apply(instance, ConcreteHallsChunkGenerator::new));

    private static final int CORRIDOR_WIDTH = 4;
    private static final int WALL_THICKNESS = 6;
    /**
     * One cell is 10 blocks along each axis: offsets 0 to 3 are open corridor and offsets 4 to 9
     * are wall.
     */
    private static final int CELL_SIZE = CORRIDOR_WIDTH + WALL_THICKNESS;
    /**
     * The floor and ceiling are single layers at these heights, leaving four open layers between
     * them.
     */
    private static final int FLOOR_Y = 64;
    private static final int CEILING_Y = 69;

    private static final class_2680 WALL_BLOCK = class_2246.field_28892.method_9564();
    private static final class_2680 FLOOR_BLOCK_A = class_2246.field_10038.method_9564();
    private static final class_2680 FLOOR_BLOCK_B = class_2246.field_10172.method_9564();
    private static final class_2680 PIPE_BLOCK = class_2246.field_10576.method_9564();
    private static final class_2680 LIGHT_BLOCK = class_2246.field_37572.method_9564();

    public ConcreteHallsChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * This and the next two stages are left empty because method_12088 writes every block; nothing
     * is carved, resurfaced or populated afterwards.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
    }

    @Override
    public void method_12107(class_3233 region) {
    }

    @Override
    public int method_12104() {
        // A fixed value that does not depend on the world.
        return 256;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // No executor is given, so this runs on the common fork-join pool; the chunk is filled in
        // place and returned as the future's value.
        return CompletableFuture.supplyAsync(() -> {
            generateHalls(chunk);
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
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Every column reports 70, one above the ceiling layer, whatever heightmap or position is
        // asked for.
        return CEILING_Y + 1; // Above ceiling
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // The column holds only air states, sized to the world's height and starting at its bottom
        // y. It does not reflect the floor and walls that generateHalls writes.
        class_2680[] states = new class_2680[world.method_31605()];
        for (int i = 0; i < world.method_31605(); i++) {
            states[i] = class_2246.field_10124.method_9564();
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Concrete Halls");
    }

    /**
     * Writes each column in a fixed order: floor, then wall or carved interior with decorations,
     * then ceiling, then solid fill below and above. The decorations at y 65 share one block, so a
     * later roll overwrites an earlier one. Pool tile beats white access, which beats green water,
     * then storage, grass access and the exit block.
     */
    private void generateHalls(class_2791 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        // Rolls use the chunk position, not the world seed, so the same chunk looks the same in
        // every world. A cell can span two chunks, so its openings take no chunk seed.
        long seed = chunkPos.method_8324();

        for (int localX = 0; localX < 16; localX++) {
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldX = chunkPos.method_8326() + localX;
                int worldZ = chunkPos.method_8328() + localZ;

                boolean isWall = this.isWallAt(worldX, worldZ, 0L);
                // The parity of x + z makes a checkerboard, and & 1 gives the right parity for
                // negative values too. For example, x = -3 and z = 0 give 1, which picks
                // FLOOR_BLOCK_B.
                class_2680 floorBlock = ((worldX + worldZ) & 1) == 0 ? FLOOR_BLOCK_A : FLOOR_BLOCK_B;
                chunk.method_12010(new class_2338(localX, FLOOR_Y, localZ), floorBlock, 0);
                if (isWall) {
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                    }
                } else {
                    // Carve out the corridor interior vertically
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        // Writing air explicitly clears whatever the chunk already held in these
                        // four layers.
                        chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10124.method_9564(), 0);
                    }
                    // Sparse exit block just above the floor
                    if (shouldPlaceExitBlock(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.THE_WAY_OUT_BLOCK.method_9564(), 0);
                    }
                    // Sparse grass access block far from origin
                    if (shouldPlaceGrassAccess(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.GRASS_ACCESS_BLOCK.method_9564(), 0);
                    }
                    // Very rare storage stack
                    if (shouldPlaceStorage(worldX, worldZ, seed)) {
                        placeStorageCluster(chunk, localX, localZ);
                    }
                    // Pipes hang at y 68, just under the ceiling, wherever isNearCorridorEdge
                    // marks the column.
                    if (isNearCorridorEdge(worldX, worldZ)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 4, localZ), PIPE_BLOCK, 0);
                    }
                    // Sparse green water block
                    if (shouldPlaceGreenWater(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.GREEN_WATER_BLOCK.method_9564(), 0);
                    }
                    // Rare white access block
                    if (shouldPlaceWhiteAccess(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.WHITE_ACCESS_BLOCK.method_9564(), 0);
                    }
                    // Rare pool tile access block
                    if (shouldPlacePoolTile(worldX, worldZ, seed)) {
                        chunk.method_12010(new class_2338(localX, FLOOR_Y + 1, localZ), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
                    }
                }

                // Lights are rolled for wall columns too, so a light can sit in the ceiling above
                // solid wall.
                boolean lit = this.shouldPlaceLight(worldX, worldZ, seed);
                class_2680 ceilingBlock = lit ? LIGHT_BLOCK : class_2246.field_28892.method_9564();
                chunk.method_12010(new class_2338(localX, CEILING_Y, localZ), ceilingBlock, 0);

                // Make everything below the floor level and above ceiling solid wall
                for (int y = 0; y < FLOOR_Y; y++) {
                    chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                }
                // The upper fill runs up to chunk.method_31605(), the chunk's height count, which
                // is used here directly as a y bound.
                for (int y = CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(localX, y, localZ), WALL_BLOCK, 0);
                }
            }
        }
    }

    /**
     * Example with the seed 0 that generateHalls passes: x = 37, z = 12 give cell (3, 1) and
     * in-cell offsets (7, 2). That is a vertical wall strip, open only if the cell's roll is 2.
     * Offsets (7, 5) would be a corner pillar, and (2, 1) open corridor.
     */
    private boolean isWallAt(int x, int z, long seed) {
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        int inCellX = Math.floorMod(x, CELL_SIZE);
        int inCellZ = Math.floorMod(z, CELL_SIZE);

        boolean isVerticalWall = inCellX >= CORRIDOR_WIDTH;
        boolean isHorizontalWall = inCellZ >= CORRIDOR_WIDTH;

        if (isVerticalWall && isHorizontalWall) {
            return true;
        }

        // Both branches rebuild the random from the same cell seed and take its first nextInt. So
        // a cell's two strips open at the same offset, each a one-block gap running through all
        // six blocks of wall.
        long cellSeed = seed + (cellX * 1125899906842679L) + (cellZ * 425950173768L);
        class_5819 cellRandom = class_5819.method_43049(cellSeed);
        if (isVerticalWall && !isHorizontalWall) {
            int opening = cellRandom.method_43048(CORRIDOR_WIDTH);
            return inCellZ != opening;
        } else if (!isVerticalWall && isHorizontalWall) {
            int opening = cellRandom.method_43048(CORRIDOR_WIDTH);
            return inCellX != opening;
        }
        return false;
    }

    private boolean isNearCorridorEdge(int x, int z) {
        int inCellX = Math.floorMod(x, CELL_SIZE);
        int inCellZ = Math.floorMod(z, CELL_SIZE);
        // In the open 4x4 crossing this marks the outer ring of 12 columns and leaves the middle
        // 2x2 bare. A passage column through a wall strip is marked only when its opening offset
        // is 0 or 3.
        return inCellX == 0 || inCellX == CORRIDOR_WIDTH - 1 || inCellZ == 0 || inCellZ == CORRIDOR_WIDTH - 1;
    }

    private boolean shouldPlaceLight(int x, int z, long seed) {
        long lightSeed = seed + (x * 341873128712L) + (z * 132897987541L);
        // nextFloat lies in [0, 1), so about 2 in 100 columns get a light.
        return class_5819.method_43049(lightSeed).method_43057() < 0.02f;
    }

    private boolean shouldPlaceExitBlock(int x, int z, long seed) {
        long exitSeed = seed ^ ((x * 9231549L) ^ (z * 1432719L));
        // Mixes the seed with XOR instead of addition; about 8 in 10,000 open columns qualify.
        return class_5819.method_43049(exitSeed).method_43057() < 0.0008f;
    }

    private boolean isFarFromOrigin(int x, int z) {
        long dx = x;
        long dz = z;
        // Squared distance in long arithmetic keeps large coordinates from overflowing. The test
        // is strictly greater, so x = 1024, z = 0 is not far, but x = 1025 is.
        long dist2 = dx * dx + dz * dz;
        long min = 1024L * 1024L; // 1024 blocks
        return dist2 > min;
    }

    private boolean shouldPlaceGrassAccess(int x, int z, long seed) {
        if (!isFarFromOrigin(x, z)) return false;
        // Java precedence groups this as (seed + x * 7123871) ^ (z * 3619283). The storage, green
        // water, white access and pool tile rolls below use the same shape.
        long s = seed + (x * 7123871L) ^ (z * 3619283L);
        return class_5819.method_43049(s).method_43057() < 0.0025f;
    }

    private boolean shouldPlaceStorage(int x, int z, long seed) {
        long storeSeed = seed + (x * 987654321L) ^ (z * 123456789L);
        return class_5819.method_43049(storeSeed).method_43057() < 0.0006f;
    }

    /**
     * Writes the column's block and its +x, +z and diagonal neighbours at y 65, with the two block
     * types alternating along x.
     */
    private void placeStorageCluster(class_2791 chunk, int localX, int localZ) {
        // Place a small 2x2 storage cluster
        int y = FLOOR_Y + 1;
        class_2338 p = new class_2338(localX, y, localZ);
        chunk.method_12010(p, class_2246.field_16328.method_9564(), 0);
        chunk.method_12010(p.method_10069(1, 0, 0), class_2246.field_10519.method_9564(), 0);
        chunk.method_12010(p.method_10069(0, 0, 1), class_2246.field_16328.method_9564(), 0);
        chunk.method_12010(p.method_10069(1, 0, 1), class_2246.field_10519.method_9564(), 0);
    }

    private boolean shouldPlaceGreenWater(int x, int z, long seed) {
        long s = seed + (x * 776655L) ^ (z * 334411L);
        // About 12 in 10,000 open columns; the white access and pool tile rolls below use 10 in
        // 10,000, each with its own multipliers.
        return class_5819.method_43049(s).method_43057() < 0.0012f;
    }

    private boolean shouldPlaceWhiteAccess(int x, int z, long seed) {
        long s = seed + (x * 112233L) ^ (z * 445566L);
        return class_5819.method_43049(s).method_43057() < 0.0010f;
    }

    private boolean shouldPlacePoolTile(int x, int z, long seed) {
        long s = seed + (x * 515151L) ^ (z * 202020L);
        return class_5819.method_43049(s).method_43057() < 0.0010f;
    }
}
