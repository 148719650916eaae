/*
 * Right-clicking sends a server player to a fixed spot in the mall dimension. The current world is
 * not checked, so this works from any dimension. After the teleport it plays the portal sound at
 * the block and sends a chat line. If no mall world is registered, the player gets an error
 * message and the interaction passes.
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

public class MallAccessBlock extends class_2248 {

	public MallAccessBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.field_9236) return class_1269.field_21466; // Client side

		if (player instanceof class_3222 serverPlayer) {
			class_5321<class_1937> mallRegistryKey = class_5321.method_29179(
				class_7924.field_41223,
				class_2960.method_60655(
				"terracotta-labyrinth-ys4353px",
				"mall"
			));

			// The lookup gives null when the server has no world under this key, which leads to
			// the error branch.
			class_3218 mallWorld = serverPlayer.method_5682().method_3847(mallRegistryKey);
			if (mallWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access the Mall."), false
				);
				return class_1269.field_5811; // PASS
			}

			// Spawn the player just in front of the entrance
			class_2338 spawnPos = new class_2338(0, 65, 0);
			// Only z is shifted by -5: from block (0, 65, 0) the feet land at (0.5, 65, -4.5),
			// five blocks toward negative z from the centred origin.
			class_5454 target = new class_5454(
				mallWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() - 5 + 0.5),
				class_243.field_1353,
				0.0F,
				0.0F,
				class_5454.field_52245
			);
			serverPlayer.method_61275(target);

			// This plays in the world the player just left, at the clicked block.
			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			serverPlayer.method_7353(
				class_2561.method_43470("§fYou arrive at the mall entrance. It won't open..."), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}
}
