// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// DamageSource.
package net.minecraft;

public class class_1282 {
    private final String name;

    public class_1282(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
