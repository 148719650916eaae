// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SwimGoal: a goal of the mob it is made for.
package net.minecraft;

public class class_1347 {
    private final class_1560 mob;

    public class_1347(class_1560 mob) {
        this.mob = mob;
    }
}
