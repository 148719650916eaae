// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// EntityRendererFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    Object create(class_5618 context);

    final class class_5618 {
    }
}
