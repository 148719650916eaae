package alroria.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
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
 * Sends a player from labyrinth to concrete_halls, on a 10-block grid near the player's x and z.
 */
public class StaticAccessBlock extends class_2248 {

	public StaticAccessBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.field_9236) return class_1269.field_21466; // Client side - CONSUME

		if (player instanceof class_3222 serverPlayer) {
			class_5321<class_1937> labyrinthRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","labyrinth"));

			// Only works while in the main labyrinth
			if (!world.method_27983().equals(labyrinthRegistryKey)) {
				serverPlayer.method_7353(
					class_2561.method_43470("§7This does nothing here."), false
				);
				return class_1269.field_5811; // PASS
			}

			// Find the concrete_halls world and teleport the player into it
			class_5321<class_1937> concreteHallsRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","concrete_halls"));

			class_3218 hallsWorld = serverPlayer.method_5682().method_3847(concreteHallsRegistryKey);
			// Null when the server has no concrete_halls dimension.
			if (hallsWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access the Concrete Halls."), false
				);
				return class_1269.field_5811; // PASS
			}

			// Find a spawn point in the halls world
			class_2338 spawnPos = findSafeSpawnLocation(hallsWorld, serverPlayer.method_24515());

			// Teleport the player
			class_5454 target = new class_5454(
				hallsWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5), 
				class_243.field_1353, 
				0.0F, 
				0.0F, 
				class_5454.field_52245
			);
			// The target adds 1 to y, so the final position is (x + 0.5, 66, z + 0.5) every time.
			serverPlayer.method_61275(target);

			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			serverPlayer.method_7353(
				class_2561.method_43470("§bYou step through into the concrete halls..."), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}

	/**
	 * Picks a spawn point in the halls near the player's position.
	 */
	private class_2338 findSafeSpawnLocation(class_3218 world, class_2338 origin) {
		// Snap the position onto a 10-block grid, at the middle of the cell's corridor crossing
		// (offsets 0 to 3); the cell's middle is a solid wall pillar in the concrete halls.
		int x = Math.floorDiv(origin.method_10263(), 10) * 10 + 2;
		// floorDiv rounds down, so 27 gives 22, -7 gives -8 and -13 gives -18.
		int z = Math.floorDiv(origin.method_10260(), 10) * 10 + 2;
		// Fixed height, no terrain lookup.
		int y = 65;
		return new class_2338(x, y, z);
	}
}
