// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// EndermanEntity: the mob base of the mod's entities (goals made when it is made).
package net.minecraft;

public class class_1560 extends class_1297 {
    protected int field_6194 = 5;
    protected final class_1355 field_6201 = new class_1355();
    private float bodyYaw;
    private float headYaw;

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** The enderman's own goals are not rebuilt. */
    protected void method_5959() {
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public static class_5132.class_5133 method_26910() {
        return new class_5132.class_5133()
                .add("minecraft:max_health", 40)
                .add("minecraft:movement_speed", 0.3)
                .add("minecraft:attack_damage", 7)
                .add("minecraft:follow_range", 64);
    }
}
