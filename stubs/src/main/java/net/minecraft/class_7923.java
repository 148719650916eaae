// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Registries: the static registries the mod fills.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<MapCodec<? extends class_2794>> field_41157 = new class_2378<>();

    private class_7923() {
    }
}
