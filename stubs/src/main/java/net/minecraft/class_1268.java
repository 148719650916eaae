// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
