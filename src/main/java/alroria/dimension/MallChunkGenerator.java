/*
 * Generates a two-level mall by filling each chunk column by column in generate, which
 * method_12088 runs asynchronously; the other generation hooks do nothing. Each column gets a
 * solid fill below FLOOR_Y and above SECOND_CEILING_Y, then a floor, a ground storey that is open,
 * walled or part of the entrance, a ceiling, and an optional upper walkway. Decay passes follow,
 * and they get stronger as computeDecay rises with distance from the origin. Every random choice
 * builds a random source from the chunk's long plus world coordinates, so a chunk always
 * regenerates identically. Later writes to the same cell overwrite earlier ones, so the order of
 * steps inside generate decides the result.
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

/**
 * Two-level shopping mall with an atrium, cross corridors and second-floor
 * walkways, decaying further the farther it is from the entrance.
 */
public class MallChunkGenerator extends class_2794 {
    /**
     * Reads and writes the generator as a single biome_source field, taken from field_12761 and
     * passed back into the constructor.
     */
    public static final MapCodec<MallChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)
    ).apply(instance, MallChunkGenerator::new));

    /**
     * The ground storey runs from FLOOR_Y to CEILING_Y and the upper storey from SECOND_FLOOR_Y to
     * SECOND_CEILING_Y. Cells 73 through 77 are written only by the decay 1.0 void pass.
     */
    private static final int FLOOR_Y = 64;
    private static final int CEILING_Y = 72;
    private static final int SECOND_FLOOR_Y = 78;
    private static final int SECOND_CEILING_Y = 86;

    /**
     * These states are shared. MISSING_FLOOR is compared by identity later in generate to tell
     * whether a column's floor was swapped.
     */
    private static final class_2680 FLOOR_BLOCK = class_2246.field_10044.method_9564();
    private static final class_2680 WALL_BLOCK = class_2246.field_9978.method_9564();
    private static final class_2680 CEILING_SLAB = class_2246.field_10601.method_9564();
    private static final class_2680 LIGHT_BLOCK = class_2246.field_10174.method_9564();
    private static final class_2680 BALCONY_RAIL = class_2246.field_10620.method_9564();
    private static final class_2680 STAIRS = class_2246.field_10451.method_9564();
    private static final class_2680 MOLD_BLOCK = class_2246.field_28681.method_9564();
    private static final class_2680 MISSING_FLOOR = class_2246.field_10253.method_9564();

    public MallChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * This hook and the two below are empty, so generate, reached through method_12088, is the
     * only place that writes blocks.
     */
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
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig,
                                                     class_5138 structureAccessor, class_2791 chunk) {
        // supplyAsync without an executor runs on the common ForkJoinPool. generate touches only
        // this chunk's cells.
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
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Reports 87 for every column and heightmap type. That is one above the upper ceiling and
        // the lowest level of the top solid fill.
        return SECOND_CEILING_Y + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Every entry gets the same state and the array is based at method_31607, so this sample
        // does not reflect the mall's blocks.
        class_2680[] states = new class_2680[world.method_31605()];
        for (int y = 0; y < world.method_31605(); y++) {
            states[y] = class_2246.field_10124.method_9564();
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Mall Dimension");
    }

    private void generate(class_2791 chunk) {
        class_1923 cp = chunk.method_12004();
        // This long comes only from the chunk position and the world seed is never used, so the
        // layout is the same in every world.
        long seed = cp.method_8324();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.method_8326() + lx;
                int wz = cp.method_8328() + lz;
                // This loop fills below the floor, and the next one fills from 87 up to the chunk
                // height, enclosing the mall.
                for (int y = 0; y < FLOOR_Y; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }
                for (int y = SECOND_CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }
                // The entrance strip covers world x from -8 to 0 with |z| ≤ 10. There, x ≤ 0 makes
                // the distance |z| ≤ 10, so decay is always 0.
                boolean entranceZone = wx >= -8 && wx <= 0 && Math.abs(wz) <= 10;
                class_2680 floor = FLOOR_BLOCK;
                double decay = computeDecay(wx, wz);
                if (decay >= 0.10D) {
                    // By operator precedence this is (seed + wx*13579) ^ (wz*97531). The chance is
                    // min(0.35, decay/2): decay 0.2 gives 0.1, and decay 0.8 or more hits the 0.35
                    // cap.
                    class_5819 floorRand = class_5819.method_43049(seed + wx * 13579L ^ wz * 97531L);
                    if (floorRand.method_43057() < Math.min(0.35D, decay * 0.5D)) {
                        floor = MISSING_FLOOR;
                    }
                }
                chunk.method_12010(new class_2338(lx, FLOOR_Y, lz), floor, 0);

                boolean wallG = isWallAtGround(wx, wz, seed);
                // About 12% of non-entrance columns become a solid single-column room, each drawn
                // from its own coordinate seed.
                boolean enclosedSmallRoom = isSmallRoom(wx, wz, seed) && !entranceZone;
                if (entranceZone) {
                    for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                        // The entrance is filled solid, except for a different block at FLOOR_Y +
                        // 2 across the five cells with |wz| ≤ 2.
                        class_2680 b = (y == FLOOR_Y + 2 && Math.abs(wz) <= 2)
                            ? class_2246.field_10576.method_9564()
                            : WALL_BLOCK;
                        chunk.method_12010(new class_2338(lx, y, lz), b, 0);
                    }
                } else {
                    // For an open column, the ground storey is cleared and rare props go at
                    // FLOOR_Y + 1. If more than one test passes, the last write wins, so the pool
                    // tile beats the stairs, which beat the chest.
                    if (!wallG && !enclosedSmallRoom) {
                        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                            chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                        }
                        if (shouldPlaceMilkChest(wx, wz, seed)) {
                            chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10034.method_9564(), 0);
                        }
                        if (shouldPlaceStairs(wx, wz, seed)) {
                            chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), STAIRS, 0);
                        }
                        if (shouldPlacePoolTile(wx, wz, seed)) {
                            chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
                        }
                    } else {
                        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                            class_2680 wb = WALL_BLOCK;
                            if (decay >= 0.10D) {
                                // The mold chance is min(0.25, 0.4*decay): 0.2 gives 0.08, 0.4
                                // gives 0.16, and 0.6 or more is capped at 0.25. Each y level
                                // draws separately.
                                class_5819 moldRnd = class_5819.method_43049(seed + wx * 2222L + wz * 3333L + y * 4444L);
                                if (moldRnd.method_43057() < Math.min(0.25D, decay * 0.4D)) {
                                    wb = MOLD_BLOCK;
                                }
                            }
                            if (decay >= 0.60D) {
                                // The break chance is min(0.5, 1.4*(decay-0.6)): 0 at 0.6, 0.28 at
                                // 0.8, and capped at 0.5 at 1.0. A broken cell is cleared and
                                // continue skips the wall write.
                                class_5819 breakRnd = class_5819.method_43049(seed + wx * 99991L ^ wz * 77771L ^ y * 55551L);
                                if (breakRnd.method_43057() < Math.min(0.5D, (decay - 0.60D) * 1.4D)) {
                                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                                    continue;
                                }
                            }
                            chunk.method_12010(new class_2338(lx, y, lz), wb, 0);
                        }
                    }
                }

                // 18% of ceiling cells are cleared. Of the rest, 4% become lights, using a
                // separately seeded draw.
                boolean missingTile = class_5819.method_43049(seed + wx * 31337L + wz * 13131L).method_43057() < 0.18F;
                class_2338 ceilingPos = new class_2338(lx, CEILING_Y, lz);
                if (missingTile) {
                    chunk.method_12010(ceilingPos, class_2246.field_10124.method_9564(), 0);
                } else if (class_5819.method_43049(seed + wx * 27449L ^ wz * 65537L).method_43057() < 0.04F) {
                    chunk.method_12010(ceilingPos, LIGHT_BLOCK, 0);
                } else {
                    chunk.method_12010(ceilingPos, CEILING_SLAB, 0);
                }

                // A walkway column gets a floor, a cleared upper storey and a ceiling. In other
                // columns the upper storey is not written here.
                boolean secondWalk = isSecondFloorWalkway(wx, wz, seed);
                if (secondWalk) {
                    chunk.method_12010(new class_2338(lx, SECOND_FLOOR_Y, lz), class_2246.field_10237.method_9564(), 0);
                    for (int y = SECOND_FLOOR_Y + 1; y < SECOND_CEILING_Y; y++) {
                        chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                    }
                    // A rail goes on every 8th diagonal. The &7 mask also works for negative sums
                    // through two's complement: wx=-3, wz=3 gives 0.
                    if (((wx + wz) & 7) == 0) {
                        chunk.method_12010(new class_2338(lx, SECOND_FLOOR_Y + 1, lz), BALCONY_RAIL, 0);
                    }
                    // This runs after the rail and clears only the walkway floor cell, so a rail
                    // above it stays.
                    if (shouldBalconyOpen(wx, wz, seed)) {
                        chunk.method_12010(new class_2338(lx, SECOND_FLOOR_Y, lz), class_2246.field_10124.method_9564(), 0);
                    }
                    class_2338 scPos = new class_2338(lx, SECOND_CEILING_Y, lz);
                    // On a 22% draw the upper ceiling cell is left unwritten rather than cleared,
                    // unlike the ground ceiling.
                    boolean upperMissingTile = class_5819.method_43049(seed + wx * 8888L + wz * 9999L).method_43057() < 0.22F;
                    if (!upperMissingTile) {
                        if (class_5819.method_43049(seed + wx * 12121L ^ wz * 34343L).method_43057() < 0.035F) {
                            chunk.method_12010(scPos, LIGHT_BLOCK, 0);
                        } else {
                            chunk.method_12010(scPos, CEILING_SLAB, 0);
                        }
                    }
                }

                // From decay 0.4 upward, this writes one state at FLOOR_Y + 1 and + 2 in non-wall,
                // non-entrance columns whose floor is intact. Small-room columns are not excluded,
                // so their two lowest cells and any prop there are overwritten.
                if (decay >= 0.40D && !entranceZone && !wallG && floor != MISSING_FLOOR) {
                    chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10382.method_9564(), 0);
                    chunk.method_12010(new class_2338(lx, FLOOR_Y + 2, lz), class_2246.field_10382.method_9564(), 0);
                }
                if (decay >= 0.60D && secondWalk) {
                    // The chance is min(0.6, decay-0.55): 0.05 at 0.6, 0.25 at 0.8 and 0.45 at
                    // 1.0. A hit clears the walkway floor and the rail cell, and on half of those
                    // it places a block on the ground storey below.
                    class_5819 floorBreak = class_5819.method_43049(seed + wx * 5555L + wz * 6666L);
                    if (floorBreak.method_43057() < Math.min(0.6F, (float)(decay - 0.55D))) {
                        chunk.method_12010(new class_2338(lx, SECOND_FLOOR_Y, lz), class_2246.field_10124.method_9564(), 0);
                        chunk.method_12010(new class_2338(lx, SECOND_FLOOR_Y + 1, lz), class_2246.field_10124.method_9564(), 0);
                        if (class_5819.method_43049(seed + wx * 4242L ^ wz * 1313L).method_43056()) {
                            chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10153.method_9564(), 0);
                        }
                    }
                }
                // This applies only beyond distance 500. Each cell from FLOOR_Y + 1 through
                // SECOND_CEILING_Y inclusive is cleared with 15% chance, and 6% of columns get a
                // block at FLOOR_Y + 1. It runs last, so it overrides every earlier step.
                if (decay >= 1.0D) {
                    for (int y = FLOOR_Y + 1; y <= SECOND_CEILING_Y; y++) {
                        class_5819 voidRand = class_5819.method_43049(seed + wx * 10101L + wz * 20202L + y * 30303L);
                        if (voidRand.method_43057() < 0.15F) {
                            chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                        }
                    }
                    if (class_5819.method_43049(seed + wx * 40404L ^ wz * 50505L).method_43057() < 0.06F) {
                        chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10458.method_9564(), 0);
                    }
                }
            }
        }
    }

    /**
     * Measures distance from the origin with negative x clamped to 0, so the whole x < 0 half
     * measures only |z|. The steps are: ≤50 gives 0, ≤100 gives 0.2, ≤200 gives 0.4, ≤300 gives
     * 0.6, ≤500 gives 0.8, and beyond that 1.0. For example, (120, 50) gives sqrt(14400+2500)=130,
     * so 0.4; (-1000, 30) gives 30, so 0.
     */
    private double computeDecay(int x, int z) {
        int dx = Math.max(0, x);
        double d = Math.sqrt((double) dx * dx + (double) z * z);
        if (d <= 50.0D) {
            return 0.0D;
        }
        if (d <= 100.0D) {
            return 0.2D;
        }
        if (d <= 200.0D) {
            return 0.4D;
        }
        if (d <= 300.0D) {
            return 0.6D;
        }
        if (d <= 500.0D) {
            return 0.8D;
        }
        return 1.0D;
    }

    /**
     * Splits the plane into 20-block cells and puts walls on each cell's first row or column and
     * its last two. The exceptions are the 5 by 5 cell atrium (x and z in -40..59) and corridors,
     * which are the first 6 blocks of every third cell row or column. Java % gives 0 for negative
     * multiples of 3, so corridors repeat on both sides. For example, (25, 200) gives gx=1 and
     * gz=10, so no corridor, and iz=0 makes it a wall.
     */
    private boolean isWallAtGround(int x, int z, long seed) {
        int grid = 20;
        int gx = Math.floorDiv(x, grid);
        int gz = Math.floorDiv(z, grid);
        int ix = Math.floorMod(x, grid);
        int iz = Math.floorMod(z, grid);
        boolean edge = ix == 0 || iz == 0;
        boolean innerWall = ix >= grid - 2 || iz >= grid - 2;
        boolean corridorX = (gx % 3 == 0) && (ix < 6);
        boolean corridorZ = (gz % 3 == 0) && (iz < 6);
        boolean atrium = Math.abs(gx) <= 2 && Math.abs(gz) <= 2;
        if (atrium) {
            return false;
        }
        if (corridorX || corridorZ) {
            return false;
        }
        return edge || innerWall;
    }

    private boolean isSmallRoom(int x, int z, long seed) {
        long s = seed + x * 123457L ^ z * 765431L;
        return class_5819.method_43049(s).method_43057() < 0.12F;
    }

    /**
     * These are rare per-column props: a chest at 0.12%, stairs at 0.08% and the pool tile at
     * 0.09%. Each uses its own multipliers and is tested only in open ground cells.
     */
    private boolean shouldPlaceMilkChest(int x, int z, long seed) {
        long s = seed + x * 998877L ^ z * 112233L;
        return class_5819.method_43049(s).method_43057() < 0.0012F;
    }

    private boolean shouldPlaceStairs(int x, int z, long seed) {
        long s = seed + x * 5511L + z * 9922L;
        return class_5819.method_43049(s).method_43057() < 0.0008F;
    }

    /**
     * Walkways are bands 20 blocks wide on every sixth cell, in x or in z: x in 0..19, 120..139,
     * -120..-101 and so on. For example, x=-115 gives floorDiv -6, and -6 % 6 == 0.
     */
    private boolean isSecondFloorWalkway(int x, int z, long seed) {
        int grid = 20;
        int gx = Math.floorDiv(x, grid);
        int gz = Math.floorDiv(z, grid);
        return (gx % 6 == 0) || (gz % 6 == 0);
    }

    private boolean shouldBalconyOpen(int x, int z, long seed) {
        long s = seed + x * 33331L ^ z * 77773L;
        return class_5819.method_43049(s).method_43057() < 0.02F;
    }

    private boolean shouldPlacePoolTile(int x, int z, long seed) {
        long s = seed + x * 515151L ^ z * 202020L;
        return class_5819.method_43049(s).method_43057() < 0.0009F;
    }
}
