/*
 * Generates rolling hills from a fixed wave formula, with occasional placed blocks on the surface
 * and sometimes one small house per chunk. sampleHeight is the single height source:
 * generateHillsAndHouses fills columns from it, and method_16397 and method_26261 answer from the
 * same formula, so the three agree. Surface placements depend only on block coordinates. The house
 * roll and its position come from one generator seeded by the chunk position.
 */
package alroria.dimension;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_3532;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import alroria.TerracottaLabyrinth;

public class LiminalHillsChunkGenerator extends class_2794 {
    /**
     * Same single-field codec shape as the labyrinth generator's, building this generator instead.
     */
    public static final MapCodec<LiminalHillsChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter((generator) -> generator.field_12761)
        ).apply(instance, LiminalHillsChunkGenerator::new)
    );

    private static final int MIN_Y = 0;
    private static final int MAX_Y = 256;

    public LiminalHillsChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {}

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {}

    @Override
    public void method_12107(class_3233 region) {}

    @Override
    public int method_12104() { return MAX_Y; }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Runs on CompletableFuture's default executor and completes with the same chunk once it
        // has been filled.
        return CompletableFuture.supplyAsync(() -> {
            generateHillsAndHouses(chunk);
            return chunk;
        });
    }

    @Override
    public int method_16398() { return 63; }

    @Override
    public int method_33730() { return MIN_Y; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // One above the grass layer's y, from the same formula the terrain fill uses.
        return sampleHeight(x, z) + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
    // Mirrors the generation loop's layering. For h = 72, that is stone for y 0 to 66, dirt for 67
    // to 71, grass at 72 and air above, across method_31605() entries starting at method_31607().
    int h = sampleHeight(x, z);
    class_2680[] states = new class_2680[world.method_31605()];
    for (int y = 0; y < world.method_31605(); y++) {
        if (y < h - 5) {
            states[y] = class_2246.field_10340.method_9564(); // stone
        } else if (y < h) {
            states[y] = class_2246.field_10566.method_9564(); // dirt
        } else if (y == h) {
            states[y] = class_2246.field_10219.method_9564(); // grass
        } else {
            states[y] = class_2246.field_10124.method_9564(); // air
        }
    }
    return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Liminal Hills");
    }

    /**
     * Adds three slow waves to a base of 64, so the raw value stays within 64 ± 20, then rounds it
     * and bounds it by 50 and 90. At x = z = 0 the value is 64 + 0 + 8 * cos 0 + 0 = 72.
     * sin(0.01x) repeats about every 628 blocks, which gives gentle slopes.
     */
    private int sampleHeight(int x, int z) {
        double nx = x * 0.01;
        double nz = z * 0.01;
        double h = 64
            + 8 * Math.sin(nx)
            + 8 * Math.cos(nz * 0.8)
            + 4 * Math.sin((nx + nz) * 0.5);
        return class_3532.method_15340((int) Math.round(h), 50, 90);
    }

    private void generateHillsAndHouses(class_2791 chunk) {
    class_1923 cp = chunk.method_12004();
    // rand is drawn in a fixed order (house roll, baseX, baseZ), so reordering these calls changes
    // which chunks get houses and where they stand.
    long seed = cp.method_8324();
    class_5819 rand = class_5819.method_43049(seed);

    // Hills
    for (int lx = 0; lx < 16; lx++) {
        for (int lz = 0; lz < 16; lz++) {
            int wx = cp.method_8326() + lx;
            int wz = cp.method_8328() + lz;
            int h = sampleHeight(wx, wz);
            // Fills y 0 through h inclusive: grass at h, five dirt layers below it, stone beneath;
            // nothing above h is written here.
            for (int y = 0; y <= h; y++) {
                if (y < h - 5) {
                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10340.method_9564(), 0);
                } else if (y < h) {
                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10566.method_9564(), 0);
                } else {
                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10219.method_9564(), 0);
                }
            }

            // --- decorative blocks on grass
            // Green Water
            if (shouldPlaceGreenWater(wx, wz)) {
                // Placements sit at h + 1 and use no chunk or world seed, so they depend on the
                // column alone; the three checks write the same position in turn.
                chunk.method_12010(new class_2338(lx, h + 1, lz), TerracottaLabyrinth.GREEN_WATER_BLOCK.method_9564(), 0);
            }
            // White Access
            if (shouldPlaceWhiteAccess(wx, wz)) {
                chunk.method_12010(new class_2338(lx, h + 1, lz), TerracottaLabyrinth.WHITE_ACCESS_BLOCK.method_9564(), 0);
            }
            // Pool Tile Access
            if (shouldPlacePoolTile(wx, wz)) {
                chunk.method_12010(new class_2338(lx, h + 1, lz), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
            }
        }
    }

    // Houses
    if (rand.method_43057() < 0.08f) {
        // The 7 by 9 house stays inside the chunk: x up to 9 + 6 and z up to 7 + 8.
        int baseX = rand.method_39332(2, 9);
        int baseZ = rand.method_39332(2, 7);
        int worldX = cp.method_8326() + baseX;
        int worldZ = cp.method_8328() + baseZ;
        // The floor level comes from the terrain at the house's corner column only.
        int baseY = sampleHeight(worldX, worldZ) + 1;
        placeBentHouse(chunk, baseX, baseY, baseZ, rand);
    }
}

    /**
     * Works in local chunk coordinates over x to x + 6 and z to z + 8. Five-high walls rise from y
     * with air inside for dy 1 to 4, then come a door, a three-layer roof from y + 5 to y + 7, and
     * a chimney.
     */
    private void placeBentHouse(class_2791 chunk, int x, int y, int z, class_5819 rand) {
        int width = 7, length = 9, wallHeight = 5;
        class_2680 wall = class_2246.field_10107.method_9564();
        class_2680 roof = class_2246.field_10439.method_9564();
        class_2680 window = class_2246.field_10033.method_9564();
        class_2680 chimney = class_2246.field_10104.method_9564();

        // Walls
        for (int dy = 0; dy < wallHeight; dy++) {
            for (int dx = 0; dx < width; dx++) {
                chunk.method_12010(new class_2338(x + dx, y + dy, z), wall, 0);
                chunk.method_12010(new class_2338(x + dx, y + dy, z + length - 1), wall, 0);
            }
            for (int dz = 0; dz < length; dz++) {
                chunk.method_12010(new class_2338(x, y + dy, z + dz), wall, 0);
                chunk.method_12010(new class_2338(x + width - 1, y + dy, z + dz), wall, 0);
            }
            // On the middle wall row, windows replace wall blocks at x + 2 on the front face and
            // at x + 4 on the back face.
            if (dy == 2) {
                chunk.method_12010(new class_2338(x + 2, y + dy, z), window, 0);
                chunk.method_12010(new class_2338(x + width - 3, y + dy, z + length - 1), window, 0);
            }
        }

        // Interior
        for (int dy = 1; dy < wallHeight; dy++)
            for (int dx = 1; dx < width - 1; dx++)
                for (int dz = 1; dz < length - 1; dz++)
                    chunk.method_12010(new class_2338(x + dx, y + dy, z + dz), class_2246.field_10124.method_9564(), 0);

        // Entrance
        class_2680 lowerDoor = class_2246.field_10403.method_9564().method_11657(class_2323.field_10938, class_2350.field_11035).method_11657(class_2323.field_10946, class_2756.field_12607);
        class_2680 upperDoor = class_2246.field_10403.method_9564().method_11657(class_2323.field_10938, class_2350.field_11035).method_11657(class_2323.field_10946, class_2756.field_12609);
        // width / 2 is 3, which centres the door in the front face; the door is written after the
        // walls, so it replaces the wall blocks there.
        int doorX = x + width / 2;
        int doorZ = z;
        chunk.method_12010(new class_2338(doorX, y + 0, doorZ), lowerDoor, 0);
        chunk.method_12010(new class_2338(doorX, y + 1, doorZ), upperDoor, 0);

        // Roof
        for (int r = 0; r < 3; r++)
            for (int dx = 0; dx < width; dx++)
                for (int dz = 0; dz < length; dz++)
                    chunk.method_12010(new class_2338(x + dx, y + wallHeight + r, z + dz), roof, 0);

        // Chimney
        int cx = x + width - 2, cz = z + 2;
        // The chimney at (x + 5, z + 2) is written after the roof, so it replaces roof blocks at y
        // + 5 to y + 7; a different block then caps it at y + 8.
        for (int dy = 0; dy < 3; dy++)
            chunk.method_12010(new class_2338(cx, y + wallHeight + dy, cz), chimney, 0);
        chunk.method_12010(new class_2338(cx, y + wallHeight + 3, cz), class_2246.field_17350.method_9564(), 0);
    }

/**
 * Each seed is (x * a) XOR (z * b) with no seed term, and each check passes when the first float
 * draw is below its threshold.
 */
private boolean shouldPlaceGreenWater(int x, int z) {
    long s = x * 1013904223L ^ z * 1664525L;
    return class_5819.method_43049(s).method_43057() < 0.0008f;
}
private boolean shouldPlaceWhiteAccess(int x, int z) {
    long s = x * 334455L ^ z * 778899L;
    return class_5819.method_43049(s).method_43057() < 0.0009f;
}
private boolean shouldPlacePoolTile(int x, int z) {
    long s = x * 515151L ^ z * 202020L;
    return class_5819.method_43049(s).method_43057() < 0.0008f;
}

}
