// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// MinecraftClient: player, world, sound manager, music tracker and entity renderers; nothing is drawn.
// A tick fires the end-of-tick event, then the playing sounds advance one tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 {
    public class_1657 field_1724;
    public class_1937 field_1687;
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142();
    private final Map<class_1299<?>, Object> renderers = new HashMap<>();

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1142 method_1538() {
        return musicTracker;
    }

    /** Makes the entity renderers from the registered factories, as the game does when it loads resources. */
    public void reloadResources() {
        renderers.clear();
        EntityRendererRegistry.getFactories().forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
    }

    public Object getRenderer(class_1299<?> type) {
        return renderers.get(type);
    }

    /** The player joins; the client world then follows the player's dimension. */
    public void join(class_1657 player) {
        field_1724 = player;
        field_1687 = player.method_37908();
    }

    public void tick() {
        if (field_1724 != null) field_1687 = field_1724.method_37908();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        soundManager.tick();
    }
}
