// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Items: the game's items that the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8103 = register("milk_bucket", 1);

    private class_1802() {
    }

    private static class_1792 register(String name, int maxCount) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key).method_7889(maxCount)));
    }
}
