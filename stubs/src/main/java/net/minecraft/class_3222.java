// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// ServerPlayerEntity: teleport, respawn point, the held stack, and the host's use, break and step actions.
package net.minecraft;

public class class_3222 extends class_1657 {
    private class_10766 respawn;
    private class_1799 mainHand = class_1799.EMPTY;

    public class_3222(class_3218 world) {
        super(world);
        world.players.add(this);
    }

    public class_3222 method_61275(class_5454 target) {
        method_37908().players.remove(this);
        target.world().players.add(this);
        setWorld(target.world());
        method_23327(target.position().field_1352, target.position().field_1351, target.position().field_1350);
        method_18799(target.velocity());
        method_36456(target.yaw());
        setPitch(target.pitch());
        System.out.println("[teleport] " + this + " in " + target.world().method_27983().method_29177());
        target.postTransition().onTransition(this);
        return this;
    }

    public class_10766 method_67564() {
        return respawn;
    }

    public void setRespawn(class_10766 respawn) {
        this.respawn = respawn;
    }

    public void setMainHandStack(class_1799 stack) {
        this.mainHand = stack;
    }

    /** Uses the held item in the air. */
    public class_1269 useItem() {
        return mainHand.method_7960() ? class_1269.field_5811 : mainHand.getItem().method_7836(method_37908(), this, class_1268.field_5808);
    }

    /** Uses the block at pos; where its hook passes and an item is held, uses the item on it. */
    public class_1269 useBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.getBlockState(pos);
        class_3965 hit = new class_3965(class_239.class_240.field_1332, pos);
        class_1269 result = state.getBlock().method_55766(state, world, pos, this, hit);
        if (result == class_1269.field_5811 && !mainHand.method_7960()) {
            result = mainHand.getItem().method_7884(new class_1838(this));
        }
        return result;
    }

    /** Breaks the block at pos: its break hook, then air. */
    public void breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.getBlockState(pos);
        state.getBlock().method_9576(world, pos, state, this);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** Calls the stepped-on hook of the block the player stands on. */
    public void stepOn() {
        class_1937 world = method_37908();
        class_2338 below = class_2338.method_49637(method_23317(), method_23318() - 0.2, method_23321());
        class_2680 state = world.getBlockState(below);
        state.getBlock().method_9591(world, below, state, this);
    }

    public record class_10766(class_5321<class_1937> comp_3683, class_2338 comp_3684, float comp_3685, boolean comp_3686) {
    }
}
