// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// DefaultAttributeContainer: named attribute base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5132 {
    private final Map<String, Double> values;

    private class_5132(Map<String, Double> values) {
        this.values = Map.copyOf(values);
    }

    public double get(String attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    public static final class class_5133 {
        private final Map<String, Double> values = new LinkedHashMap<>();

        public class_5133 add(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(values);
        }
    }
}
