/*
 * Makes right-clicking and breaking this block lethal to a server player: both paths go through
 * kill, which first sends a chat line and then deals one hit from the world's damage sources.
 * Calls on the client only return a result and hurt no one.
 */
package alroria.block;

import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class CorporateWindowBlock extends class_2248 {

	public CorporateWindowBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	// Right-clicking kills the player
	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// On the client the click is consumed so the hand interaction ends there; the damage
		// itself is applied in the server-side run of this method.
		if (world.field_9236) return class_1269.field_21466; // CONSUME

		if (player instanceof class_3222 serverPlayer) {
			kill(serverPlayer, (class_3218) world);
			return class_1269.field_5812; // SUCCESS
		}

		return class_1269.field_5811; // PASS
	}

	// Breaking it also kills the player
	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// The damage comes before the super call, so the player is hit while the break is still
		// being handled, and the normal break handling still runs afterwards.
		if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
			kill(serverPlayer, (class_3218) world);
		}

		return super.method_9576(world, pos, state, player);
	}

	private void kill(class_3222 player, class_3218 world) {
		player.method_7353(
			class_2561.method_43470("§0The window was a trap."), false
		);

		class_1282 source = world.method_48963().method_48831();
		// An amount of one million is far above ordinary player health, so this single hit is
		// meant to outweigh any normal health total.
		player.method_64397(world, source, 1e6F);
	}
}
