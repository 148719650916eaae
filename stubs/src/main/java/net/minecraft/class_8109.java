// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic");
    }
}
