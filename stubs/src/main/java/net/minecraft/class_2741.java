// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Properties: the shared block state properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2769<Boolean> field_12548 = new class_2769<>("lit");
    public static final class_2769<class_2756> field_12533 = new class_2769<>("half");

    private class_2741() {
    }
}
