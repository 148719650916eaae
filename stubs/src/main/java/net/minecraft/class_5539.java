// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// HeightLimitView.
package net.minecraft;

public interface class_5539 {
    int method_31607();

    int method_31605();
}
