// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// TeleportTarget.
package net.minecraft;

public record class_5454(class_3218 world, class_243 position, class_243 velocity, float yaw, float pitch, class_9823 postTransition) {
    public static final class_9823 field_52245 = entity -> {
    };

    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
