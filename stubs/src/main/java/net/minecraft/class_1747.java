// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// BlockItem: the item of a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        block.item = this;
    }
}
