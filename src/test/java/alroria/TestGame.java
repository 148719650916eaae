package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/** The mod started as the launcher starts it, with a fixed world seed, driven by the launcher's commands. */
final class TestGame {
    final Launcher launcher = new Launcher(42L);

    /** Runs one command and returns what it printed. */
    String run(String command) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            launcher.run(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Ticks 500 at a time until the printed text holds every one of the expected parts; returns it all. */
    String tickUntil(int maxTicks, String... expected) {
        StringBuilder printed = new StringBuilder();
        for (int ticks = 0; ticks < maxTicks; ticks += 500) {
            printed.append(run("tick 500"));
            if (Arrays.stream(expected).allMatch(part -> printed.indexOf(part) >= 0)) return printed.toString();
        }
        throw new AssertionError("not seen in " + maxTicks + " ticks: " + String.join(", ", expected));
    }

    class_3222 player() {
        return launcher.getServer().getPlayer();
    }

    class_3218 world(String name) {
        class_2960 id = name.contains(":") ? class_2960.parse(name) : class_2960.method_60655(TerracottaLabyrinth.MOD_ID, name);
        return launcher.getServer().method_3847(class_5321.method_29179(class_7924.field_41223, id));
    }

    /** The id and properties of the block at x y z in the named world. */
    String block(String world, int x, int y, int z) {
        return world(world).getBlockState(new class_2338(x, y, z)).toString();
    }

    String dimension() {
        return player().method_37908().method_27983().method_29177().method_12832();
    }

    /** The player is in the world of this name (its path), at x y z. */
    void assertAt(String world, double x, double y, double z) {
        assertEquals(world + " " + x + " " + y + " " + z,
                dimension() + " " + player().method_23317() + " " + player().method_23318() + " " + player().method_23321());
    }
}
