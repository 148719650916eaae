/*
 * Right-clicking teleports a server player from the labyrinth dimension to liminal_hills. The
 * destination keeps the player's own x and z. Its y comes from a heightmap read in the target
 * world, one block above the value returned, after loading the chunk that holds that column. In
 * any other dimension, or if liminal_hills is absent, the player gets a chat line and the
 * interaction passes without a teleport.
 */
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

public class LiminalAccessBlock extends class_2248 {

	public LiminalAccessBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.field_9236) return class_1269.field_21466; // Client side

		if (player instanceof class_3222 serverPlayer) {
			class_5321<class_1937> labyrinthRegistryKey = class_5321.method_29179(
				class_7924.field_41223,
				class_2960.method_60655(
				"terracotta-labyrinth-ys4353px",
				"labyrinth"
			));

			// This is the gate: anywhere but the labyrinth, the block only prints a grey message
			// and returns PASS.
			if (!world.method_27983().equals(labyrinthRegistryKey)) {
				serverPlayer.method_7353(
					class_2561.method_43470("§7This does nothing here."), false
				);
				return class_1269.field_5811; // PASS
			}

			class_5321<class_1937> liminalRegistryKey = class_5321.method_29179(
				class_7924.field_41223,
				class_2960.method_60655(
				"terracotta-labyrinth-ys4353px",
				"liminal_hills"
			));

			class_3218 liminalWorld = serverPlayer.method_5682().method_3847(liminalRegistryKey);
			if (liminalWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access the Liminal Hills."), false
				);
				return class_1269.field_5811; // PASS
			}

			// The player's current block position is reused as the x and z in liminal_hills, with
			// no scaling between the two dimensions.
			class_2338 spawnPos = findSafeSpawnLocation(liminalWorld, serverPlayer.method_24515());

			class_5454 target = new class_5454(
				liminalWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5),
				class_243.field_1353,
				0.0F,
				0.0F,
				class_5454.field_52245
			);
			serverPlayer.method_61275(target);

			// The world here is still the labyrinth, so the sound plays at the clicked block in
			// the world being left, not at the arrival point.
			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			serverPlayer.method_7353(
				class_2561.method_43470("§aYou drift into the liminal hills..."), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}

	private class_2338 findSafeSpawnLocation(class_3218 world, class_2338 origin) {
		int x = origin.method_10263();
		int z = origin.method_10260();
		// The heightmap reads the world bottom until the column's chunk is loaded, so load it first.
		world.method_8497(x >> 4, z >> 4);
		int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
		// One block above the heightmap value; the caller adds 0.5 to x and z to centre the player
		// in that column.
		return new class_2338(x, y + 1, z);
	}
}
