// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// MusicTracker: the game's music, playing until stopped.
package net.minecraft;

public class class_1142 {
    private boolean playing = true;

    public void method_4859() {
        if (!playing) return;
        playing = false;
        System.out.println("[music] game music stopped");
    }
}
