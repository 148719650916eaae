// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ActionResult.
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860("SUCCESS");
    class_9860 field_21466 = new class_9860("CONSUME");
    class_9859 field_5811 = new class_9859();

    record class_9860(String name) implements class_1269 {
        @Override
        public String toString() {
            return name;
        }
    }

    final class class_9859 implements class_1269 {
        @Override
        public String toString() {
            return "PASS";
        }
    }
}
