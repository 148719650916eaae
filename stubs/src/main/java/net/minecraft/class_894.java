// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// EndermanEntityRenderer: a renderer that draws nothing, since no renderer is rebuilt.
package net.minecraft;

public class class_894 {
    public class_894(class_5617.class_5618 context) {
    }

    @Override
    public String toString() {
        return "EndermanEntityRenderer";
    }
}
