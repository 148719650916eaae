// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ItemGroups: keys of the creative tabs.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60655("minecraft", "functional_blocks"));
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60655("minecraft", "tools_and_utilities"));

    private class_7706() {
    }
}
