// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// EntityDimensions: width and height; the eyes at 0.85 of the height.
package net.minecraft;

public record class_4048(float width, float height) {
    public float eyeHeight() {
        return height * 0.85F;
    }
}
