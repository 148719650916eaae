// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SoundEvent: the id of a sound, and its length in ticks where the stand-in knows it (0: plays until stopped).
package net.minecraft;

public record class_3414(class_2960 id, int length) {
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id, 0);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
