// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Heightmap: only its type is used.
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    public enum class_2903 {
        field_13202
    }
}
