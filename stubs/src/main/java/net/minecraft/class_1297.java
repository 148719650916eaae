// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// Entity: position, velocity moved each tick, rotation, age and removal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Holds only position, velocity, rotation, age and a few flags. Nothing here applies gravity, drag
 * or collisions, so a tick moves the entity by its stored velocity unchanged.
 */
public abstract class class_1297 {
    public int field_6012;
    public boolean field_6007;
    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean removed;
    private boolean silent;
    private boolean invulnerable;
    private boolean noGravity;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    protected double getEyeHeight() {
        return type.method_18386().eyeHeight();
    }

    public class_243 method_33571() {
        return new class_243(x, y + getEyeHeight(), z);
    }

    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_1937 method_37908() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void method_31472() {
        removed = true;
        world.removeEntity(this);
        System.out.println("[discard] " + this);
    }

    /** One tick: ages by one and moves by the velocity. */
    public void method_5773() {
        field_6012++;
        method_23327(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
    }

    /**
     * This setter and the next two only store their flag: no code shown reads silent, invulnerable
     * or noGravity.
     */
    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    @Override
    public String toString() {
        return type + String.format(" at %.2f %.2f %.2f yaw %.1f age %d", x, y, z, yaw, field_6012);
    }
}
