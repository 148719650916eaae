// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// BlockEntity.
package net.minecraft;

public abstract class class_2586 {
}
