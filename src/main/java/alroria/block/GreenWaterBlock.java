/*
 * When this entity callback runs on the server for a player, it moves the player to the
 * ocean_house dimension at a fixed point. Other entities and client-side calls are ignored.
 */
package alroria.block;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;

public class GreenWaterBlock extends class_2248 {

	public GreenWaterBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
		if (world.field_9236) return; // Client-side return

		if (entity instanceof class_3222 serverPlayer) {
			class_5321<class_1937> oceanHouseRegistryKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
				"terracotta-labyrinth-ys4353px","ocean_house"));

			class_3218 oceanHouseWorld = serverPlayer.method_5682().method_3847(oceanHouseRegistryKey);
			// If no ocean_house world is registered on this server, the lookup gives null, and the
			// player stays where they are with no message.
			if (oceanHouseWorld == null) return;

			// Block (0, 65, 0) becomes feet position (0.5, 65, 0.5), the horizontal centre of that
			// block, with zero velocity and yaw and pitch of 0.
			class_2338 spawnPos = new class_2338(0, 65, 0);
			class_5454 target = new class_5454(
				oceanHouseWorld,
				new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5),
				class_243.field_1353, 0.0F, 0.0F, class_5454.field_52245
			);
			serverPlayer.method_61275(target);
		}
	}
}
