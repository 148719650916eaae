// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// DoorBlock: a block with facing and half.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2769<class_2350> field_10938 = new class_2769<>("facing");
    public static final class_2769<class_2756> field_10946 = class_2741.field_12533;

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        withProperties(field_10938, class_2350.field_11043, field_10946, class_2756.field_12607);
    }
}
