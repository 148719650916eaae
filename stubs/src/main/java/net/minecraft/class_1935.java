// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ItemConvertible: anything that stands for an item.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
