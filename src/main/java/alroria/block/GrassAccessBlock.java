package alroria.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;

import alroria.TerracottaLabyrinth;

/**
 * Sends a player from concrete_halls to liminal_hills at the fixed point (0.5, 75, 0.5).
 */
public class GrassAccessBlock extends class_2248 {

	public GrassAccessBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.field_9236) return class_1269.field_21466; // Client side - CONSUME

		if (player instanceof class_3222 serverPlayer) {
			// The namespace and path must match the dimension ids exactly, or the equality check
			// below never passes.
			class_5321<class_1937> concreteHallsRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","concrete_halls"));

			// Only works while in concrete_halls
			if (!world.method_27983().equals(concreteHallsRegistryKey)) {
				serverPlayer.method_7353(
					class_2561.method_43470("§7This does nothing here."), false
				);
				return class_1269.field_5811; // PASS
			}

			// Find the liminal world and teleport the player into it
			class_5321<class_1937> liminalRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","liminal_hills"));

			class_3218 liminalWorld = serverPlayer.method_5682().method_3847(liminalRegistryKey);
			// Null when the server has no such dimension. The player gets a message and no
			// teleport happens.
			if (liminalWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access the Liminal Hills."), false
				);
				return class_1269.field_5811; // PASS
			}

			// Fixed spawn point in the liminal hills world
			class_2338 spawnPos = new class_2338(0, 75, 0);

			// Teleport the player
			class_5454 target = new class_5454(
				liminalWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5), 
				class_243.field_1353, 
				0.0F, 
				0.0F, 
				class_5454.field_52245
			);
			// The +0.5 on x and z centres the player in the block, and y is not offset: (0, 75, 0)
			// becomes (0.5, 75.0, 0.5). Velocity is zero and yaw and pitch are 0.
			serverPlayer.method_61275(target);

			// The sound plays in the world being left, at the block, after the player has already
			// gone.
			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			serverPlayer.method_7353(
				class_2561.method_43470("§aYou step out into the liminal hills..."), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		// Anything other than a server player is passed on untouched.
		return class_1269.field_5811; // PASS
	}

	/**
	 * Finds a spot just above the world surface at the given position.
	 */
	private class_2338 findSafeSpawnLocation(class_3218 world, class_2338 origin) {
		int x = origin.method_10263();
		int z = origin.method_10260();
		// Get the world's surface level height, loading the column's chunk first: an unloaded one
		// reads as the world bottom.
		world.method_8497(x >> 4, z >> 4);
		int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
		return new class_2338(x, y + 1, z); // Return the spot ABOVE the surface
	}
}
