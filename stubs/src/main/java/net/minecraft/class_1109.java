// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// PositionedSoundInstance: one playing of a sound.
package net.minecraft;

public class class_1109 {
    private final class_3414 sound;

    private class_1109(class_3414 sound) {
        this.sound = sound;
    }

    public static class_1109 method_4759(class_3414 sound) {
        return new class_1109(sound);
    }

    public class_3414 getSound() {
        return sound;
    }

    @Override
    public String toString() {
        return sound.toString();
    }
}
