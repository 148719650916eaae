// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// BlockHitResult: a hit on a block, or a miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos;

    public class_3965(class_239.class_240 type, class_2338 pos) {
        super(type);
        this.pos = pos;
    }
}
