/*
 * Checks client-side behaviour through TestGame: which renderer the mod's entities get, and how
 * dimension music starts, loops, carries over and stops as the player moves and the game ticks.
 * The music helper runs one command and keeps only the lines starting with [music], so a tick with
 * no music change gives an empty string.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.class_894;

class ClientTest {
    private static final String MOD = TerracottaLabyrinth.MOD_ID + ":";
    private final TestGame game = new TestGame();

    /** The music lines printed by the command. */
    private String music(String command) {
        return game.run(command).lines().filter(line -> line.startsWith("[music]")).collect(Collectors.joining("\n"));
    }

    @Test
    void entitiesHaveTheRegisteredRenderer() {
        assertInstanceOf(class_894.class, game.launcher.getClient().getRenderer(TerracottaLabyrinth.SHADOW_ENTITY_TYPE));
        game.run("summon " + MOD + "shadow 0.5 65.5 -20.5");
        game.run("summon " + MOD + "run_chaser 3.5 65 0.5");
        // Splitting on the renderer name gives one more piece than there are matches, so the two
        // summoned entities give three pieces.
        assertEquals(2, game.run("entities").split("renderer EndermanEntityRenderer").length - 1);
    }

    @Test
    void dimensionMusicReplacesTheGameMusicLoopsAndStopsOnLeaving() {
        game.run("tp " + MOD + "labyrinth 1.5 65 1.5");
        assertEquals("[music] game music stopped\n[music] playing minecraft:music_disc.chirp", music("tick 1"));
        // 3698 silent ticks, then one more tick ends the disc, and the tick after that plays it
        // again, so the music loops.
        assertEquals("", music("tick 3698"));
        assertEquals("[music] ended minecraft:music_disc.chirp", music("tick 1"));
        assertEquals("[music] playing minecraft:music_disc.chirp", music("tick 1"));

        // Straight from the labyrinth to the concrete halls: the chirp plays on until it ends.
        game.run("tp " + MOD + "concrete_halls 1.5 65 1.5");
        assertEquals("", music("tick 3698"));
        assertEquals("[music] ended minecraft:music_disc.chirp", music("tick 1"));
        assertEquals("[music] playing minecraft:music_disc.blocks", music("tick 1"));

        game.run("tp minecraft:overworld 0.5 65 0.5");
        // Leaving for the overworld stops the music on the next tick, and the tick after that
        // starts nothing.
        assertEquals("[music] stopped minecraft:music_disc.blocks", music("tick 1"));
        assertEquals("", music("tick 1"));

        game.run("tp " + MOD + "concrete_halls 1.5 65 1.5");
        assertEquals("[music] playing minecraft:music_disc.blocks", music("tick 1"));
        assertEquals("", music("tick 1"));
    }
}
