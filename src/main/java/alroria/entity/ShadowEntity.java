/*
 * Defines an entity that moves itself and removes itself on each tick where its world's field_9236
 * flag is false. It sets its own motion along its yaw at speed 0.35 and switches to a sideways
 * motion when the position 1.5 blocks ahead is not air. It calls method_31472 when its Y leaves
 * 62..70, when no player within 64 blocks has an unblocked ray to it, or once field_6012 passes
 * 300. The first two checks return early, so the lifetime test runs only when both pass.
 */
package alroria.entity;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

public class ShadowEntity extends class_1560 {
    private boolean initialized = false;

    public ShadowEntity(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 0;
        this.method_5875(false);
        this.method_5803(true);
        this.method_5684(true);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;

        // Despawn outside height window
        if (this.method_23318() < 62 || this.method_23318() > 70) {
            this.method_31472();
            return;
        }

        if (!initialized) {
            initialized = true;
        }

        // Move forward
        float yaw = this.method_36454();
        // Converts yaw from degrees to radians (0.017453292 is π/180); yaw 0 gives (0, 0, 1) and
        // yaw 90 gives (-1, 0, 0).
        class_243 forward = new class_243(-class_3532.method_15374(yaw * 0.017453292f), 0, class_3532.method_15362(yaw * 0.017453292f));
        double speed = 0.35;
        this.method_18799(forward.method_1021(speed));
        this.field_6007 = true;

        // Steering: look 1.5 blocks ahead; if that block is not air, strafe right
        class_2338 ahead = class_2338.method_49637(this.method_23317() + forward.field_1352 * 1.5, this.method_23318(), this.method_23321() + forward.field_1350 * 1.5);
        if (!this.method_37908().method_22347(ahead)) {
            // Turns forward a quarter turn in the horizontal plane, so (0, 0, 1) becomes (1, 0,
            // 0), and method_18799 is called again with this vector at the same speed.
            class_243 right = new class_243(forward.field_1350, 0, -forward.field_1352);
            this.method_18799(right.method_1021(speed));
        }

        // Disappear when no player has line of sight to it
        if (!anyPlayerHasLineOfSight()) {
            this.method_31472();
            return;
        }

        // Ensure lifetime
        if (this.field_6012 > 300) {
            this.method_31472();
        }
    }

    private boolean anyPlayerHasLineOfSight() {
        class_1937 world = this.method_37908();
        List<? extends class_1657> players = world.method_18456();
        for (class_1657 p : players) {
            // Distances are compared squared against 4096 (64 blocks), so no square root is
            // needed. The first player whose ray from p.method_33571() reaches this entity's
            // method_33571() with a field_1333 result makes the method return true.
            if (p.method_5858(this) > 64 * 64) continue;
            // simple raycast; if nothing blocks
            class_239 hit = world.method_17742(new class_3959(p.method_33571(), this.method_33571(),
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p));
            if (hit.method_17783() == class_239.class_240.field_1333) return true;
        }
        return false;
    }
}
