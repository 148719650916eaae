/*
 * Builds a fixed corridor instead of terrain. Each chunk passed to method_12088 is filled
 * asynchronously by generate, which decides every column from its world X and Z alone, so the
 * result never depends on the seed, the noise config or other chunks. The corridor runs along X
 * from 0 to 199 and is five columns wide around Z 0. It is three blocks tall, between a floor at Y
 * 64 and a ceiling at Y 68, and wall blocks fill the space around it. The other overrides return
 * constants or do nothing, and CODEC serializes the generator through its biome source alone.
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
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import alroria.TerracottaLabyrinth;

public class RunChunkGenerator extends class_2794 {
    /**
     * Only the biome source is read and written, so the corridor geometry is not part of the
     * serialized form and cannot differ between instances.
     */
    public static final MapCodec<RunChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)
            ).apply(instance, RunChunkGenerator::new));

    // Tunnel geometry
    private static final int FLOOR_Y = 64;
    /**
     * Y 65 to 67 stay open between FLOOR_Y and CEILING_Y, which gives three blocks of headroom.
     */
    private static final int CEILING_Y = 68;
    /**
     * Columns with world X from 0 to HALL_LENGTH - 1 (0..199) get the corridor, and every other X
     * is filled solid up to the ceiling.
     */
    private static final int HALL_LENGTH = 200; // along X
    /**
     * The side walls sit one column outside this range, at Z -3 and Z 3, and any column inside the
     * hall length with |Z| above 3 is also filled.
     */
    private static final int HALF_WIDTH = 2; // total width 5 => z in [-2..2]

    // Blocks
    private static final class_2680 FLOOR_BLOCK = class_2246.field_10360.method_9564();
    private static final class_2680 CEILING_BLOCK = class_2246.field_10360.method_9564();
    private static final class_2680 WALL_BLOCK = class_2246.field_9978.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    public RunChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * These three overrides do nothing, so generate is the only code in this class that writes
     * blocks into a chunk.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {}

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {}

    @Override
    public void method_12107(class_3233 region) {}

    @Override
    public int method_12104() { return 256; }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // supplyAsync without an executor runs generate on the common ForkJoinPool and completes
        // with the same chunk object it was given, once every column has been written.
        return CompletableFuture.supplyAsync(() -> {
            generate(chunk);
            return chunk;
        });
    }

    @Override
    public int method_16398() { return 0; }

    @Override
    public int method_33730() { return 0; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Returns 69, one above the ceiling, for every x, z and heightmap kind.
        return CEILING_Y + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Every entry is AIR regardless of x and z; the array has one slot per count from
        // world.method_31605() and is anchored at world.method_31607().
        class_2680[] states = new class_2680[world.method_31605()];
        for (int y = 0; y < world.method_31605(); y++) {
            states[y] = AIR;
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("RUN Hallway");
    }

    /**
     * Turns each of the 16 by 16 local positions into world X and Z by adding the chunk position's
     * method_8326 and method_8328. It writes the fixed fill first and the corridor contents after,
     * so a later write at the same position replaces an earlier one.
     */
    private void generate(class_2791 chunk) {
        class_1923 cp = chunk.method_12004();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.method_8326() + lx;
                int wz = cp.method_8328() + lz;

                // Fill the column below the floor with the wall block
                for (int y = 0; y < FLOOR_Y; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }
                // Fill above the ceiling with the wall block
                for (int y = CEILING_Y + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                }

                // Ceiling
                chunk.method_12010(new class_2338(lx, CEILING_Y, lz), CEILING_BLOCK, 0);

                // Because inLength requires wx >= 0, the % tests below never see a negative wx, so
                // their remainders are always 0 or positive.
                boolean inLength = wx >= 0 && wx < HALL_LENGTH;
                boolean inWidth = Math.abs(wz) <= HALF_WIDTH;
                boolean atLeftWall = wz == -HALF_WIDTH - 1; // z = -3
                boolean atRightWall = wz == HALF_WIDTH + 1; // z = 3

                // Inside the hall length the floor is placed across the full chunk width,
                // including columns outside the corridor.
                if (inLength) {
                    // Floor
                    chunk.method_12010(new class_2338(lx, FLOOR_Y, lz), FLOOR_BLOCK, 0);

                    // Air column for 3 blocks high in the long section
                    if (inWidth) {
                        // Clears Y 65 to 67 before obstacles and the exit are written, so those
                        // later writes are not erased.
                        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                            chunk.method_12010(new class_2338(lx, y, lz), AIR, 0);
                        }
                    }

                    // Wall handling:
                    // Side physical walls
                    if (atLeftWall || atRightWall) {
                        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                            chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                        }
                        // Both side walls get a door every 10 blocks
                        if (wx % 10 == 0) {
                            class_2338 lower = new class_2338(lx, FLOOR_Y + 1, lz);
                            class_2338 upper = new class_2338(lx, FLOOR_Y + 2, lz);
                            chunk.method_12010(lower, class_2246.field_9973.method_9564().method_11657(class_2741.field_12533, class_2756.field_12607), 0);
                            // The upper block must be the upper half so both blocks form one door
                            chunk.method_12010(upper, class_2246.field_9973.method_9564().method_11657(class_2741.field_12533, class_2756.field_12609), 0);
                        }
                        // Right wall: place [MallAccessBlock] every 50 blocks (offset 25)
                        if (atRightWall && wx % 50 == 25) {
                            class_2338 mallPos = new class_2338(lx, FLOOR_Y + 1, lz);
                            chunk.method_12010(mallPos, TerracottaLabyrinth.MALL_ACCESS_BLOCK.method_9564(), 0);
                        }
                    } else if (!inWidth) {
                        // Outside tunnel region on either side => solid wall
                        for (int y = FLOOR_Y + 1; y < CEILING_Y; y++) {
                            // For a column such as Z 4 or Z -9, this fills Y 65 to 67 above the
                            // floor, making the corridor closed on both sides.
                            chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                        }
                    }

                    // Obstacles on the centre line every 5 blocks
                    if (inWidth && (wx % 5 == 0)) {
                        if (wz == 0) {
                            if (wx % 10 == 0) {
                                // Single block on the floor
                                chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10136.method_9564(), 0);
                            } else {
                                // Two-block stack on the floor
                                chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), class_2246.field_10620.method_9564(), 0);
                                chunk.method_12010(new class_2338(lx, FLOOR_Y + 2, lz), class_2246.field_10136.method_9564(), 0);
                            }
                        }
                        // otherwise it remains air
                    }
                    // End goal exit: [TheWayOutBlock] at z=0, last block
                    if (inWidth && wx == HALL_LENGTH - 1 && wz == 0) {
                        // Sits at wx 199 and Z 0; 199 is not a multiple of 5, so no obstacle is
                        // written at the same position.
                        chunk.method_12010(new class_2338(lx, FLOOR_Y + 1, lz), TerracottaLabyrinth.THE_WAY_OUT_BLOCK.method_9564(), 0);
                    }
                } else {
                    // Outside hall length => solid
                    for (int y = FLOOR_Y; y < CEILING_Y; y++) {
                        // Starts at FLOOR_Y rather than FLOOR_Y + 1, so outside the hall the floor
                        // level is wall too. With the fills above, such a column is wall from Y 0
                        // upward except for the ceiling block at Y 68.
                        chunk.method_12010(new class_2338(lx, y, lz), WALL_BLOCK, 0);
                    }
                }
            }
        }
    }
}
