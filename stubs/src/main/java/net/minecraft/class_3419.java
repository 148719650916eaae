// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SoundCategory.
package net.minecraft;

public enum class_3419 {
    field_15245("blocks"),
    field_15248("players"),
    field_15256("ambient");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
