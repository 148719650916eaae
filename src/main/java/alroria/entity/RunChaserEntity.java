/*
 * Defines an entity that registers no goals and, on the first tick where its world's field_9236
 * flag is false, calls method_31472 right after the superclass tick, so it never outlives that
 * tick.
 */
package alroria.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_1937;

public class RunChaserEntity extends class_1560 {
    public RunChaserEntity(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 0;
        this.method_5803(true);
        this.method_5684(true);
    }

    @Override
    protected void method_5959() {
        // No goals
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        // Removed on the first server tick
        this.method_31472();
    }
}
