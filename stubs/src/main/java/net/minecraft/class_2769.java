// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Property: a named block state property.
package net.minecraft;

public final class class_2769<T extends Comparable<T>> {
    private final String name;

    public class_2769(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
