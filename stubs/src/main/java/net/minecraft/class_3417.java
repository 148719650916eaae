// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SoundEvents: the game's sounds that the mod plays; the two records with their lengths in seconds.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14564 = register("ambient.cave", 0);
    public static final class_6880.class_6883<class_3414> field_15039 = register("music_disc.chirp", 185);
    public static final class_6880.class_6883<class_3414> field_14829 = register("music_disc.blocks", 345);

    private class_3417() {
    }

    private static class_6880.class_6883<class_3414> register(String name, int seconds) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return new class_6880.class_6883<>(class_2378.method_10230(class_7923.field_41172, id, new class_3414(id, seconds * 20)));
    }
}
