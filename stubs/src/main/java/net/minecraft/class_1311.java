// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SpawnGroup.
package net.minecraft;

public enum class_1311 {
    field_6302,
    field_6303
}
