// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Blocks: the game's blocks that the mod names, each registered under its game id.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10219 = register("grass_block");
    public static final class_2248 field_10566 = register("dirt");
    public static final class_2248 field_10253 = register("coarse_dirt");
    public static final class_2248 field_10382 = register("water");
    public static final class_2248 field_10033 = register("glass");
    public static final class_2248 field_9997 = register("black_stained_glass");
    public static final class_2248 field_10161 = register("oak_planks");
    public static final class_2248 field_10519 = register("stripped_oak_log");
    public static final class_2248 field_10563 = register("oak_stairs");
    public static final class_2248 field_10620 = register("oak_fence");
    public static final class_2248 field_10257 = register("birch_slab");
    public static final class_2248 field_10403 = register("dark_oak_door", class_2323::new);
    public static final class_2248 field_9973 = register("iron_door", class_2323::new);
    public static final class_2248 field_10576 = register("iron_bars");
    public static final class_2248 field_10085 = register("iron_block");
    public static final class_2248 field_10104 = register("bricks");
    public static final class_2248 field_10179 = register("note_block");
    public static final class_2248 field_10034 = register("chest");
    public static final class_2248 field_16328 = register("barrel");
    public static final class_2248 field_17350 = register("campfire");
    public static final class_2248 field_10171 = register("glowstone");
    public static final class_2248 field_10524 = register("redstone_lamp").withProperties(class_2741.field_12548, false);
    public static final class_2248 field_10174 = register("sea_lantern");
    public static final class_2248 field_37572 = register("ochre_froglight");
    public static final class_2248 field_10153 = register("quartz_block");
    public static final class_2248 field_10044 = register("chiseled_quartz_block");
    public static final class_2248 field_10451 = register("quartz_stairs");
    public static final class_2248 field_10237 = register("quartz_slab");
    public static final class_2248 field_9978 = register("smooth_quartz");
    public static final class_2248 field_10601 = register("smooth_quartz_slab");
    public static final class_2248 field_10360 = register("smooth_stone");
    public static final class_2248 field_10136 = register("smooth_stone_slab");
    public static final class_2248 field_10093 = register("polished_andesite");
    public static final class_2248 field_28892 = register("polished_deepslate");
    public static final class_2248 field_37556 = register("packed_mud");
    public static final class_2248 field_28681 = register("moss_block");
    public static final class_2248 field_10030 = register("slime_block");
    public static final class_2248 field_10143 = register("yellow_terracotta");
    public static final class_2248 field_10591 = register("gray_carpet");
    public static final class_2248 field_10107 = register("white_concrete");
    public static final class_2248 field_10172 = register("light_gray_concrete");
    public static final class_2248 field_10038 = register("gray_concrete");
    public static final class_2248 field_10439 = register("brown_concrete");
    public static final class_2248 field_10458 = register("black_concrete");

    private class_2246() {
    }

    private static class_2248 register(String name) {
        return register(name, class_2248::new);
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", name));
        // Each block gets default settings and a plain block class except the two doors, unlike
        // the game, which gives blocks their own hardness and sounds and makes water, chest,
        // campfire, stairs, slabs and fences their own block types; here those states carry no
        // properties, so their facing, half, shape or waterlogged cannot be set.
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(new class_4970.class_2251().method_63500(key)));
    }
}
