// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// AbstractBlock: the use hook and the block settings.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        class_5321<class_2248> key;

        class_2251() {
        }

        /** The stand-in's blocks have no behaviour settings to copy, and the key is never copied. */
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
