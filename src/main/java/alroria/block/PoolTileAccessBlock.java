/*
 * Right-clicking sends a server player to a fixed point in pool_labyrinth. Unlike the
 * labyrinth-only access blocks, the check here is reversed: the block refuses only while in the
 * run dimension and works from every other one. After the teleport it plays the portal sound at
 * the block in the original world and sends a chat line. A missing pool_labyrinth world gives an
 * error message and PASS.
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

public class PoolTileAccessBlock extends class_2248 {

	public PoolTileAccessBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.field_9236) return class_1269.field_21466; // Client-side

		if (player instanceof class_3222 serverPlayer) {
			class_5321<class_1937> runRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","run"));

			// Inside run the block only sends a grey chat line and returns PASS, and the player
			// stays where they are.
			if (world.method_27983().equals(runRegistryKey)) {
				serverPlayer.method_7353(
					class_2561.method_43470("§7This feels wrong here."), false
				);
				return class_1269.field_5811; // PASS
			}

			class_5321<class_1937> poolRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","pool_labyrinth"));

			class_3218 poolWorld = serverPlayer.method_5682().method_3847(poolRegistryKey);
			if (poolWorld == null) {
				serverPlayer.method_7353(
					class_2561.method_43470("§cFailed to access the Pool Labyrinth."), false
				);
				return class_1269.field_5811; // PASS
			}

			// The destination does not depend on where the block is: (0, 65, 0) gives feet at
			// (0.5, 65, 0.5), with zero velocity and yaw and pitch of 0.
			class_2338 spawnPos = new class_2338(0, 65, 0);

			class_5454 target = new class_5454(
				poolWorld,
				// Center the player in the block they are stepping onto
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5),
				class_243.field_1353,
				0.0F,
				0.0F,
				class_5454.field_52245
			);
			serverPlayer.method_61275(target);

			// Here world is the block's world, not poolWorld, so the sound is heard where the
			// player left.
			world.method_8396(null, pos, TerracottaLabyrinth.PORTAL_SOUND, class_3419.field_15245, 1.0f, 1.0f);
			serverPlayer.method_7353(
				class_2561.method_43470("§bYou descend into the pool labyrinth..."), false
			);

			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}
}
