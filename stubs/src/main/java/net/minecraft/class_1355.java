// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// GoalSelector: a mob's goals by priority.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1355 {
    private final Map<Object, Integer> goals = new LinkedHashMap<>();

    public void method_6277(int priority, Object goal) {
        goals.put(goal, priority);
    }
}
