// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// StructureAccessor: a parameter type of the chunk generator hooks; the stand-in passes none.
package net.minecraft;

public final class class_5138 {
    private class_5138() {
    }
}
