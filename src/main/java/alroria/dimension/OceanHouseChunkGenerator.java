/*
 * Generates an ocean dimension: every chunk is filled with one block up to SEA_LEVEL and cleared
 * above it, then the slice of a small house centred on world (0, 0) that falls inside the chunk is
 * drawn on top. Both steps run in that order inside the future from method_12088, and the house
 * must come second so it overwrites the ocean fill. The house straddles the four chunks that touch
 * the origin, and each draws its own part by clipping local coordinates to 0..15; chunks elsewhere
 * write nothing for it. The other generation hooks do nothing and the height queries describe a
 * flat sea.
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
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import alroria.TerracottaLabyrinth;

/**
 * 海洋空间 - 纯海洋，世界原点附近带一座小屋
 */
public class OceanHouseChunkGenerator extends class_2794 {
    /**
     * Reads and writes the generator as a single biome_source field, taken from field_12761 and
     * passed back into the constructor.
     */
    public static final MapCodec<OceanHouseChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761))
        .apply(instance, OceanHouseChunkGenerator::new));

    /**
     * The sea fills levels 0 through 62 inclusive. MIN_Y and MAX_Y are also what method_33730 and
     * method_12104 report.
     */
    private static final int MIN_Y = 0;
    private static final int MAX_Y = 256;
    private static final int SEA_LEVEL = 62;

    public OceanHouseChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess,
                             class_5138 structureAccessor, class_2791 chunk) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
    }

    @Override
    public void method_12107(class_3233 region) {
    }

    @Override
    public int method_12104() {
        return MAX_Y;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig,
                                                     class_5138 structureAccessor, class_2791 chunk) {
        return CompletableFuture.supplyAsync(() -> {
            generateOcean(chunk);
            generateSpawnHouse(chunk);
            return chunk;
        });
    }

    @Override
    public int method_16398() {
        return SEA_LEVEL;
    }

    @Override
    public int method_33730() {
        return MIN_Y;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Reports 62 for every column and heightmap type, even where the house stands higher.
        return SEA_LEVEL;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Uses the same split as generateOcean, with entries at index ≤ 62 getting the sea state.
        // The index starts at 0, while the base comes from method_31607.
        class_2680[] states = new class_2680[world.method_31605()];
        for (int y = 0; y < world.method_31605(); y++) {
            if (y <= SEA_LEVEL) {
                states[y] = class_2246.field_10382.method_9564();
            } else {
                states[y] = class_2246.field_10124.method_9564();
            }
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Ocean House");
    }

    private void generateOcean(class_2791 chunk) {
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                for (int y = MIN_Y; y <= SEA_LEVEL; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10382.method_9564(), 0);
                }
                // Everything from 63 up to the chunk height is cleared. This is the only write to
                // the house's y 65 interior layer, which the house code never clears.
                for (int y = SEA_LEVEL + 1; y < chunk.method_31605(); y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), class_2246.field_10124.method_9564(), 0);
                }
            }
        }
    }

    private void generateSpawnHouse(class_2791 chunk) {
        class_1923 cp = chunk.method_12004();
        int startX = cp.method_8326();
        int startZ = cp.method_8328();

        // 小屋位置：世界 (0,0) 附近
        int baseX = 0 - startX;
        int baseZ = 0 - startZ;
        // The house base is at 65, and the platform below it at 64 sits two levels above the sea
        // surface.
        int y = SEA_LEVEL + 3;

        // 平台
        for (int dx = -6; dx <= 6; dx++) {
            // The platform is 13 by 17, covering world x -6..6 and z -8..8.
            for (int dz = -8; dz <= 8; dz++) {
                int lx = baseX + dx;
                int lz = baseZ + dz;
                if (lx < 0 || lx >= 16 || lz < 0 || lz >= 16) continue;
                chunk.method_12010(new class_2338(lx, y - 1, lz), class_2246.field_10161.method_9564(), 0);
            }
        }

        // 小屋墙壁
        int width = 7;
        int length = 9;
        int wallHeight = 5;
        int hx = baseX - width / 2;
        int hz = baseZ - length / 2;

        class_2680 wall = class_2246.field_10107.method_9564();
        class_2680 roof = class_2246.field_10439.method_9564();

        // Each layer draws the two 7-wide edges and then the two 9-long edges, so the corners are
        // written by both loops.
        for (int dy = 0; dy < wallHeight; dy++) {
            for (int dx = 0; dx < width; dx++) {
                int lx1 = hx + dx;
                int lz1 = hz;
                int lx2 = hx + dx;
                int lz2 = hz + length - 1;
                if (lx1 >= 0 && lx1 < 16 && lz1 >= 0 && lz1 < 16) {
                    chunk.method_12010(new class_2338(lx1, y + dy, lz1), wall, 0);
                }
                if (lx2 >= 0 && lx2 < 16 && lz2 >= 0 && lz2 < 16) {
                    chunk.method_12010(new class_2338(lx2, y + dy, lz2), wall, 0);
                }
            }
            for (int dz = 0; dz < length; dz++) {
                int lx1 = hx;
                int lz1 = hz + dz;
                int lx2 = hx + width - 1;
                int lz2 = hz + dz;
                if (lx1 >= 0 && lx1 < 16 && lz1 >= 0 && lz1 < 16) {
                    chunk.method_12010(new class_2338(lx1, y + dy, lz1), wall, 0);
                }
                if (lx2 >= 0 && lx2 < 16 && lz2 >= 0 && lz2 < 16) {
                    chunk.method_12010(new class_2338(lx2, y + dy, lz2), wall, 0);
                }
            }
        }

        // 内部清空
        for (int dy = 1; dy < wallHeight; dy++) {
            for (int dx = 1; dx < width - 1; dx++) {
                for (int dz = 1; dz < length - 1; dz++) {
                    int lx = hx + dx;
                    int lz = hz + dz;
                    if (lx >= 0 && lx < 16 && lz >= 0 && lz < 16) {
                        chunk.method_12010(new class_2338(lx, y + dy, lz), class_2246.field_10124.method_9564(), 0);
                    }
                }
            }
        }

        // 门
        int doorX = hx + width / 2;
        int doorZ = hz;
        if (doorX >= 0 && doorX < 16 && doorZ >= 0 && doorZ < 16) {
            chunk.method_12010(new class_2338(doorX, y + 0, doorZ),
                class_2246.field_10403.method_9564()
                    .method_11657(class_2323.field_10938, class_2350.field_11035)
                    .method_11657(class_2323.field_10946, class_2756.field_12607), 0);
        }
        if (doorX >= 0 && doorX < 16 && doorZ >= 0 && doorZ < 16) {
            chunk.method_12010(new class_2338(doorX, y + 1, doorZ),
                class_2246.field_10403.method_9564()
                    .method_11657(class_2323.field_10938, class_2350.field_11035)
                    .method_11657(class_2323.field_10946, class_2756.field_12609), 0);
        }

        // 屋顶
        for (int r = 0; r < 3; r++) {
            for (int dx = 0; dx < width; dx++) {
                for (int dz = 0; dz < length; dz++) {
                    int lx = hx + dx;
                    int lz = hz + dz;
                    if (lx >= 0 && lx < 16 && lz >= 0 && lz < 16) {
                        chunk.method_12010(new class_2338(lx, y + wallHeight + r, lz), roof, 0);
                    }
                }
            }
        }

        // 门内放置白色入口方块（房内）
        int ax = doorX;
        int az = hz + 2;
        if (ax >= 0 && ax < 16 && az >= 0 && az < 16) {
            chunk.method_12010(new class_2338(ax, y + 1, az), TerracottaLabyrinth.WHITE_ACCESS_BLOCK.method_9564(), 0);
        }

        // 泳池瓷砖入口方块（房内）
        int px = hx + 2;
        int pz = hz + 4;
        if (px >= 0 && px < 16 && pz >= 0 && pz < 16) {
            chunk.method_12010(new class_2338(px, y + 1, pz), TerracottaLabyrinth.POOL_TILE_ACCESS_BLOCK.method_9564(), 0);
        }
    }
}
