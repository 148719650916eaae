// Stand-in for Fabric API written for this project from the mod's calls; not its code.
// ServerTickEvents: the end of each world's tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(handlers -> world -> {
        for (EndWorldTick handler : handlers) handler.onEndTick(world);
    });

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
