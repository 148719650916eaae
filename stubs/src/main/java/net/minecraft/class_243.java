// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Vec3d: an immutable vector of doubles.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 add(class_243 v) {
        return new class_243(field_1352 + v.field_1352, field_1351 + v.field_1351, field_1350 + v.field_1350);
    }

    public class_243 method_1021(double value) {
        return new class_243(field_1352 * value, field_1351 * value, field_1350 * value);
    }

    public double length() {
        return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
    }

    public class_243 method_1029() {
        double length = length();
        return length < 1.0E-5 ? field_1353 : method_1021(1 / length);
    }

    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
