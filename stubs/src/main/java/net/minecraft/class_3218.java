// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ServerWorld: a world of the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator, int bottomY, int height, long seed) {
        super(server, key, generator, bottomY, height, seed);
    }
}
