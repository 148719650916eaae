// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// PlayerEntity: health, damage and death, and chat.
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    private float health = 20;

    protected class_1657(class_1937 world) {
        super(null, world);
    }

    @Override
    protected double getEyeHeight() {
        return 1.62;
    }

    public float getHealth() {
        return health;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        System.out.println("[damage] player takes " + amount + " (" + source + ")");
        if (health <= 0) {
            health = 0;
            System.out.println("[death] player died (" + source + ")");
        }
        return true;
    }

    @Override
    public String toString() {
        return String.format("player at %.2f %.2f %.2f", method_23317(), method_23318(), method_23321());
    }
}
