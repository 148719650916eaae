// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// SoundManager: an instance plays until it is stopped, or, if its sound has a length, until it has played that long.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1144 {
    /** Each playing instance, with the ticks it has played. */
    private final Map<class_1109, Integer> playing = new HashMap<>();

    public void method_4872(class_1109 sound, int delay) {
        playing.put(sound, 0);
        System.out.println("[music] playing " + sound);
    }

    public boolean method_4877(class_1109 sound) {
        return playing.containsKey(sound);
    }

    public void method_4870(class_1109 sound) {
        if (playing.remove(sound) != null) System.out.println("[music] stopped " + sound);
    }

    /** One client tick: each instance plays one tick more, and ends once it has played its sound's length. */
    public void tick() {
        playing.entrySet().removeIf(entry -> {
            entry.setValue(entry.getValue() + 1);
            int length = entry.getKey().getSound().length();
            if (length == 0 || entry.getValue() < length) return false;
            System.out.println("[music] ended " + entry.getKey());
            return true;
        });
    }
}
