// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ChestBlockEntity: 27 slots.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 {
    private final class_1799[] slots = new class_1799[27];

    public class_2595() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("chest:");
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].method_7960()) text.append(" [").append(i).append("] ").append(slots[i]);
        }
        return text.toString();
    }
}
