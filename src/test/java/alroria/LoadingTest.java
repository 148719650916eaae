/*
 * Starts the mod once through TestGame and then reads the game's registries directly: sounds, the
 * portal item, ten blocks each with its own block item, eight world generators and two entity
 * types with 40 max health. It ends by listing two creative tabs with the game's creative command
 * and comparing their entries in order.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class LoadingTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655(TerracottaLabyrinth.MOD_ID, path);
    }

    @Test
    void onInitializeFillsTheRegistriesAndCreativeTabs() {
        TestGame game = new TestGame();

        for (String sound : List.of("portable_portal_open", "labyrinth_creepy_ambience", "corporate_phone_ring")) {
            assertNotNull(class_7923.field_41172.get(id(sound)), sound);
        }
        assertSame(TerracottaLabyrinth.TERRACOTTA_LABYRINTH_ITEM, class_7923.field_41178.get(id("alroria")));
        List<String> blocks = List.of("the_way_out", "static_access", "liminal_access", "grass_access", "green_water",
                "white_access", "corporate_window", "steel_door_access", "mall_access", "pool_tile_access");
        for (String name : blocks) {
            class_2248 block = class_7923.field_41175.get(id(name));
            assertNotNull(block, name);
            // The item registered under the block's id must be the very item the block gives back.
            assertSame(block.method_8389(), class_7923.field_41178.get(id(name)), name + " item");
        }
        for (String generator : List.of("labyrinth", "concrete_halls", "liminal_hills", "ocean_house", "office_halls", "run", "mall", "pool_labyrinth")) {
            assertNotNull(class_7923.field_41157.get(id(generator)), generator);
        }
        for (String entity : List.of("shadow", "run_chaser")) {
            class_1299<?> type = class_7923.field_41177.get(id(entity));
            assertEquals(40, FabricDefaultAttributeRegistry.get(type).get("minecraft:max_health"), entity);
        }

        // The tools tab lists only the portal item's id, indented two spaces.
        assertEquals("  " + id("alroria") + "\n", game.run("creative minecraft:tools_and_utilities"));
        assertEquals(List.of("the_way_out", "white_access", "corporate_window", "steel_door_access", "mall_access", "pool_tile_access"),
                game.run("creative minecraft:functional_blocks").lines().map(line -> line.trim().substring(id("").toString().length())).toList());
    }
}
