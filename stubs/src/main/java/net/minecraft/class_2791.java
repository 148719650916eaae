// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Chunk: the block states of a 16x16 column, x and z taken & 15, y outside its height dropped.
package net.minecraft;

public class class_2791 implements class_5539 {
    private final class_1923 pos;
    private final int bottomY;
    private final int height;
    private final class_2680[] states;

    public class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.height = height;
        this.states = new class_2680[16 * 16 * height];
    }

    public class_1923 method_12004() {
        return pos;
    }

    private int index(class_2338 pos) {
        int y = pos.method_10264() - bottomY;
        return y < 0 || y >= height ? -1 : (y * 16 + (pos.method_10260() & 15)) * 16 + (pos.method_10263() & 15);
    }

    public class_2680 getBlockState(class_2338 pos) {
        int i = index(pos);
        return i < 0 || states[i] == null ? class_2246.field_10124.method_9564() : states[i];
    }

    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        int i = index(pos);
        if (i < 0) return null;
        class_2680 previous = getBlockState(pos);
        states[i] = state;
        return previous;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public int method_31605() {
        return height;
    }
}
