// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// RegistryEntry: a reference to a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
