// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Direction (the horizontal ones).
package net.minecraft;

public enum class_2350 {
    field_11043("north"),
    field_11035("south"),
    field_11039("west"),
    field_11034("east");

    private final String name;

    class_2350(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
