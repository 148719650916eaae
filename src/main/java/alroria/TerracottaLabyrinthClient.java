package alroria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_894;

@Environment(EnvType.CLIENT)
public class TerracottaLabyrinthClient implements ClientModInitializer {

	// Tracks the music currently played for one of our dimensions
	private class_1109 specialDimMusicInstance = null;

	@Override
	public void onInitializeClient() {
		// ===== Entity renderers =====
		EntityRendererRegistry.register(TerracottaLabyrinth.SHADOW_ENTITY_TYPE,      class_894::new);
		EntityRendererRegistry.register(TerracottaLabyrinth.RUN_CHASER_ENTITY_TYPE,  class_894::new);

		// Custom Music Loop for our specific dimensions
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Skip ticks with no world or player, such as menus and loading, because the dimension
			// lookup below reads the world.
			if (client == null || client.field_1724 == null || client.field_1687 == null) return;

			// Get the current dimension ID path (e.g., "labyrinth" or "concrete_halls")
			String dimensionPath = client.field_1687.method_27983().method_29177().method_12832();
			class_1144 soundManager = client.method_1483();

			// Game music is stopped on every tick here so it cannot start up again over the
			// dimension sound.
			if ("labyrinth".equals(dimensionPath)) {
				// Stop the regular game music
				client.method_1538().method_4859();

				// Play our specific sound.
				class_3414 chirpSound = class_3417.field_15039.comp_349();
				
				// Check if our special music is already playing. If not, start it!
				if (specialDimMusicInstance == null || !soundManager.method_4877(specialDimMusicInstance)) {
					// A new instance is made only when none exists or the last one has finished.
					// The sound therefore restarts after it ends instead of stacking a copy each
					// tick. Moving straight from labyrinth to concrete_halls keeps the earlier
					// sound until it ends.
					specialDimMusicInstance = class_1109.method_4759(chirpSound);
					soundManager.method_4872(specialDimMusicInstance, 0);
				}
			} else if ("concrete_halls".equals(dimensionPath)) {
				// Stop the regular game music
				client.method_1538().method_4859();

				// Play our specific sound.
				class_3414 concreteHallsSound = class_3417.field_14829.comp_349();
				
				// Check if our special music is already playing. If not, start it!
				if (specialDimMusicInstance == null || !soundManager.method_4877(specialDimMusicInstance)) {
					specialDimMusicInstance = class_1109.method_4759(concreteHallsSound);
					soundManager.method_4872(specialDimMusicInstance, 0);
				}
			} else {
				// We are NOT in a special dimension. If we have our music queued, stop it.
				if (specialDimMusicInstance != null) {
					// Stop first, then clear, so the next special dimension starts a fresh
					// instance.
					soundManager.method_4870(specialDimMusicInstance);
					specialDimMusicInstance = null;
				}
			}
		});

		TerracottaLabyrinth.LOGGER.info("Terracotta Labyrinth Mod Client Initializer loaded.");
	}
}
