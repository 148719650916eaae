// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// VerticalBlockSample: the states of one column from a bottom y.
package net.minecraft;

public class class_4966 {
    private final int startY;
    private final class_2680[] states;

    public class_4966(int startY, class_2680[] states) {
        this.startY = startY;
        this.states = states;
    }
}
