/*
 * Right-clicking in the labyrinth dimension moves a server player to a fixed point in the run
 * dimension. It then plays the portal sound at the door and sends a chat warning. Anywhere else
 * the door only prints a message and passes, and if no run world is registered the player is told
 * so and is not moved. PoolTileAccessBlock refuses to work inside run, so the pool block cannot be
 * used to go on from there.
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

public class SteelDoorAccessBlock extends class_2248 {

	public SteelDoorAccessBlock(class_4970.class_2251 settings) {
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

			// This is the gate: outside the labyrinth the interaction returns PASS after a grey
			// chat line.
			if (!world.method_27983().equals(labyrinthRegistryKey)) {
				serverPlayer.method_7353(
					class_2561.method_43470("§7The old door won't budge here."), false
				);
				return class_1269.field_5811; // PASS
			}

			class_5321<class_1937> runRegistryKey = class_5321.method_29179(
				class_7924.field_41223,
				class_2960.method_60655(
				"terracotta-labyrinth-ys4353px",
				"run"
			));

			class_3218 runWorld = serverPlayer.method_5682().method_3847(runRegistryKey);
			if (runWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access RUN."), false
				);
				return class_1269.field_5811; // PASS
			}

			// x = 2 sets this apart from the (0, 65, 0) origin the other fixed-point access blocks
			// use, so the feet land at (2.5, 65, 0.5).
			class_2338 spawnPos = new class_2338(2, 65, 0);

			class_5454 target = new class_5454(
				runWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5),
				class_243.field_1353,
				0.0F,
				0.0F,
				class_5454.field_52245
			);
			serverPlayer.method_61275(target);

			// The world is still the labyrinth here, so the sound plays at the door rather than at
			// the arrival point in run.
			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			// The § codes colour the first part of the message grey and the final "RUN!" red.
			serverPlayer.method_7353(
				class_2561.method_43470("§7You open the old steel door... §cRUN!"), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}
}
