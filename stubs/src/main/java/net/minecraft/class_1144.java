// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SoundManager: an instance plays until it is stopped.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1144 {
    private final Set<class_1109> playing = new HashSet<>();

    public void method_4872(class_1109 sound, int delay) {
        playing.add(sound);
        System.out.println("[music] playing " + sound);
    }

    public boolean method_4877(class_1109 sound) {
        return playing.contains(sound);
    }

    public void method_4870(class_1109 sound) {
        if (playing.remove(sound)) System.out.println("[music] stopped " + sound);
    }
}
