// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ItemUsageContext: a player using an item on a block.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;

    public class_1838(class_1657 player) {
        this.player = player;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1937 method_8045() {
        return player.method_37908();
    }
}
