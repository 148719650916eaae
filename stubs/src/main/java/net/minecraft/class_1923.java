// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ChunkPos: the position of a 16x16 column of blocks.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public long method_8324() {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    public int method_8326() {
        return x << 4;
    }

    public int method_8328() {
        return z << 4;
    }
}
