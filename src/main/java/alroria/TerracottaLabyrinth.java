/*
 * Sets up the mod once at startup: it registers three sounds, a portal item, ten blocks each
 * paired with a block item under the same identifier, and two entity types, and it calls the
 * initialize method of eight dimension classes. The static fields are the shared state:
 * onInitialize assigns them in a fixed order, and each block field is set before the block item
 * that wraps it is built. After registration, five server world tick listeners are installed. Each
 * one filters on the path of the world's dimension identifier and then acts per player or on a
 * fixed row of block positions, reading the sound and entity type fields set earlier.
 */
package alroria;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1560;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import alroria.block.CorporateWindowBlock;
import alroria.block.GrassAccessBlock;
import alroria.block.GreenWaterBlock;
import alroria.block.LiminalAccessBlock;
import alroria.block.MallAccessBlock;
import alroria.block.PoolTileAccessBlock;
import alroria.block.StaticAccessBlock;
import alroria.block.SteelDoorAccessBlock;
import alroria.block.TheWayOutBlock;
import alroria.block.WhiteAccessBlock;
import alroria.dimension.ConcreteHallsDimension;
import alroria.dimension.LabyrinthDimension;
import alroria.dimension.LiminalHillsDimension;
import alroria.dimension.MallDimension;
import alroria.dimension.OceanHouseDimension;
import alroria.dimension.OfficeHallsDimension;
import alroria.dimension.PoolLabyrinthDimension;
import alroria.dimension.RunDimension;
import alroria.entity.RunChaserEntity;
import alroria.entity.ShadowEntity;
import alroria.item.TerracottaLabyrinthItem;

/**
 * Fabric calls onInitialize once through the ModInitializer entry point, and every registration
 * and listener in this class hangs off that single call.
 */
public class TerracottaLabyrinth implements ModInitializer {
	/**
	 * Used as the namespace of every identifier registered below and as the logger name.
	 */
	public static final String MOD_ID = "terracotta-labyrinth-ys4353px";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned only in onInitialize, so it stays null until that runs; its stack limit is set to
     * one there.
     */
    public static class_1792 TERRACOTTA_LABYRINTH_ITEM;
    public static class_3414 PORTAL_SOUND;

    // Ambience
    public static class_3414 LABYRINTH_AMBIENCE;

    // Corporate ambience
    public static class_3414 CORPORATE_PHONE_RING;

    // Special blocks
    public static class_2248 THE_WAY_OUT_BLOCK;
    /**
     * Each block field is assigned once in onInitialize, and a block item is registered under the
     * same identifier right after it.
     */
    public static class_2248 STATIC_ACCESS_BLOCK;
    public static class_2248 LIMINAL_ACCESS_BLOCK;
    public static class_2248 GRASS_ACCESS_BLOCK;
    public static class_2248 GREEN_WATER_BLOCK;
    public static class_2248 WHITE_ACCESS_BLOCK;
    public static class_2248 CORPORATE_WINDOW_BLOCK;
    public static class_2248 STEEL_DOOR_ACCESS_BLOCK;
    public static class_2248 MALL_ACCESS_BLOCK;
    public static class_2248 POOL_TILE_ACCESS_BLOCK;

    // Entities
    public static class_1299<ShadowEntity> SHADOW_ENTITY_TYPE;
    /**
     * Both entity types get identical dimensions and default attributes and differ only in spawn
     * group and constructor; the labyrinth and mall listeners build shadows from
     * SHADOW_ENTITY_TYPE.
     */
    public static class_1299<RunChaserEntity> RUN_CHASER_ENTITY_TYPE;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Terracotta Labyrinth Mod!");

        // Register portal_open sound
        class_2960 portalSoundId = class_2960.method_60655(MOD_ID, "portable_portal_open");
        // The sound event is built from the same identifier it is registered under, so its own id
        // and its registry name agree.
        PORTAL_SOUND = class_2378.method_10230(class_7923.field_41172, portalSoundId, class_3414.method_47908(portalSoundId));

        // Register labyrinth ambience sound
        class_2960 ambienceId = class_2960.method_60655(MOD_ID, "labyrinth_creepy_ambience");
        LABYRINTH_AMBIENCE = class_2378.method_10230(class_7923.field_41172, ambienceId, class_3414.method_47908(ambienceId));

        // Register corporate phone ring sound
        class_2960 phoneId = class_2960.method_60655(MOD_ID, "corporate_phone_ring");
        CORPORATE_PHONE_RING = class_2378.method_10230(class_7923.field_41172, phoneId, class_3414.method_47908(phoneId));

		// Create and register item with identifier
		class_2960 terracottaLabyrinthItemId = class_2960.method_60655(MOD_ID, "alroria");

		// The same key goes into the item settings and into the registry call, so the item and its
		// registry entry carry one name.
		class_5321<class_1792> terracottaLabyrinthKey = class_5321.method_29179(
			class_7924.field_41197,
			terracottaLabyrinthItemId
		);

		// The constructor reference is only called inside registerItem, after the key is on the
		// settings; method_7889(1) caps stacks of this item at one.
		TERRACOTTA_LABYRINTH_ITEM = registerItem(terracottaLabyrinthKey, TerracottaLabyrinthItem::new, new class_1792.class_1793()
			.method_63686(terracottaLabyrinthKey)
			.method_7889(1));

        // Register THE_WAY_OUT_BLOCK
        class_2960 theWayOutId = class_2960.method_60655(MOD_ID, "the_way_out");
        class_5321<class_2248> theWayOutBlockKey = class_5321.method_29179(class_7924.field_41254, theWayOutId);
        // Settings are copied from an existing block, and the key is attached before the block is
        // constructed. The block key and item key share one identifier, and the nine blocks below
        // repeat this pattern with other source settings.
        THE_WAY_OUT_BLOCK = class_2378.method_39197(class_7923.field_41175, theWayOutBlockKey, new TheWayOutBlock(class_4970.class_2251.method_9630(class_2246.field_10171).method_63500(theWayOutBlockKey)));

        // Register item for THE_WAY_OUT_BLOCK
        class_5321<class_1792> theWayOutItemKey = class_5321.method_29179(class_7924.field_41197, theWayOutId);
        // The block item reads THE_WAY_OUT_BLOCK, so the registration above must come first or the
        // item would wrap null.
        class_2378.method_39197(class_7923.field_41178, theWayOutItemKey, new class_1747(THE_WAY_OUT_BLOCK, new class_1792.class_1793().method_63686(theWayOutItemKey)));

        // Register STATIC_ACCESS_BLOCK
        class_2960 staticId = class_2960.method_60655(MOD_ID, "static_access");
        class_5321<class_2248> staticBlockKey = class_5321.method_29179(class_7924.field_41254, staticId);
        STATIC_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, staticBlockKey, new StaticAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(staticBlockKey)));
        // Item for STATIC_ACCESS_BLOCK
        class_5321<class_1792> staticItemKey = class_5321.method_29179(class_7924.field_41197, staticId);
        class_2378.method_39197(class_7923.field_41178, staticItemKey, new class_1747(STATIC_ACCESS_BLOCK, new class_1792.class_1793().method_63686(staticItemKey)));

        // Register LIMINAL_ACCESS_BLOCK
        class_2960 liminalId = class_2960.method_60655(MOD_ID, "liminal_access");
        class_5321<class_2248> liminalBlockKey = class_5321.method_29179(class_7924.field_41254, liminalId);
        LIMINAL_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, liminalBlockKey, new LiminalAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10153).method_63500(liminalBlockKey)));
        class_5321<class_1792> liminalItemKey = class_5321.method_29179(class_7924.field_41197, liminalId);
        class_2378.method_39197(class_7923.field_41178, liminalItemKey, new class_1747(LIMINAL_ACCESS_BLOCK, new class_1792.class_1793().method_63686(liminalItemKey)));

        // Register GRASS_ACCESS_BLOCK
        class_2960 grassId = class_2960.method_60655(MOD_ID, "grass_access");
        class_5321<class_2248> grassBlockKey = class_5321.method_29179(class_7924.field_41254, grassId);
        GRASS_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, grassBlockKey, new GrassAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10219).method_63500(grassBlockKey)));
        class_5321<class_1792> grassItemKey = class_5321.method_29179(class_7924.field_41197, grassId);
        class_2378.method_39197(class_7923.field_41178, grassItemKey, new class_1747(GRASS_ACCESS_BLOCK, new class_1792.class_1793().method_63686(grassItemKey)));

        // Register GREEN_WATER_BLOCK
        class_2960 greenWaterId = class_2960.method_60655(MOD_ID, "green_water");
        class_5321<class_2248> greenWaterKey = class_5321.method_29179(class_7924.field_41254, greenWaterId);
        GREEN_WATER_BLOCK = class_2378.method_39197(class_7923.field_41175, greenWaterKey, new GreenWaterBlock(class_4970.class_2251.method_9630(class_2246.field_10030).method_63500(greenWaterKey)));
        class_5321<class_1792> greenWaterItemKey = class_5321.method_29179(class_7924.field_41197, greenWaterId);
        class_2378.method_39197(class_7923.field_41178, greenWaterItemKey, new class_1747(GREEN_WATER_BLOCK, new class_1792.class_1793().method_63686(greenWaterItemKey)));

        // Register WHITE_ACCESS_BLOCK
        class_2960 whiteAccessId = class_2960.method_60655(MOD_ID, "white_access");
        class_5321<class_2248> whiteAccessKey = class_5321.method_29179(class_7924.field_41254, whiteAccessId);
        // Copies the same source settings as THE_WAY_OUT_BLOCK, just as STEEL_DOOR_ACCESS_BLOCK
        // shares its source with STATIC_ACCESS_BLOCK and MALL_ACCESS_BLOCK shares its source with
        // LIMINAL_ACCESS_BLOCK.
        WHITE_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, whiteAccessKey, new WhiteAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10171).method_63500(whiteAccessKey)));
        class_5321<class_1792> whiteAccessItemKey = class_5321.method_29179(class_7924.field_41197, whiteAccessId);
        class_2378.method_39197(class_7923.field_41178, whiteAccessItemKey, new class_1747(WHITE_ACCESS_BLOCK, new class_1792.class_1793().method_63686(whiteAccessItemKey)));

        // Register CORPORATE_WINDOW_BLOCK
        class_2960 corporateWindowId = class_2960.method_60655(MOD_ID, "corporate_window");
        class_5321<class_2248> corporateWindowKey = class_5321.method_29179(class_7924.field_41254, corporateWindowId);
        CORPORATE_WINDOW_BLOCK = class_2378.method_39197(class_7923.field_41175, corporateWindowKey, new CorporateWindowBlock(class_4970.class_2251.method_9630(class_2246.field_9997).method_63500(corporateWindowKey)));
        class_5321<class_1792> corporateWindowItemKey = class_5321.method_29179(class_7924.field_41197, corporateWindowId);
        class_2378.method_39197(class_7923.field_41178, corporateWindowItemKey, new class_1747(CORPORATE_WINDOW_BLOCK, new class_1792.class_1793().method_63686(corporateWindowItemKey)));

        // Register STEEL_DOOR_ACCESS_BLOCK
        class_2960 steelDoorId = class_2960.method_60655(MOD_ID, "steel_door_access");
        class_5321<class_2248> steelDoorKey = class_5321.method_29179(class_7924.field_41254, steelDoorId);
        STEEL_DOOR_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, steelDoorKey, new SteelDoorAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(steelDoorKey)));
        class_5321<class_1792> steelDoorItemKey = class_5321.method_29179(class_7924.field_41197, steelDoorId);
        class_2378.method_39197(class_7923.field_41178, steelDoorItemKey, new class_1747(STEEL_DOOR_ACCESS_BLOCK, new class_1792.class_1793().method_63686(steelDoorItemKey)));

        // Register MALL_ACCESS_BLOCK
        class_2960 mallId = class_2960.method_60655(MOD_ID, "mall_access");
        class_5321<class_2248> mallKey = class_5321.method_29179(class_7924.field_41254, mallId);
        MALL_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, mallKey, new MallAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10153).method_63500(mallKey)));
        class_5321<class_1792> mallItemKey = class_5321.method_29179(class_7924.field_41197, mallId);
        class_2378.method_39197(class_7923.field_41178, mallItemKey, new class_1747(MALL_ACCESS_BLOCK, new class_1792.class_1793().method_63686(mallItemKey)));

        // Register POOL_TILE_ACCESS_BLOCK
        class_2960 poolId = class_2960.method_60655(MOD_ID, "pool_tile_access");
        class_5321<class_2248> poolKey = class_5321.method_29179(class_7924.field_41254, poolId);
        POOL_TILE_ACCESS_BLOCK = class_2378.method_39197(class_7923.field_41175, poolKey, new PoolTileAccessBlock(class_4970.class_2251.method_9630(class_2246.field_10044).method_63500(poolKey)));
        class_5321<class_1792> poolItemKey = class_5321.method_29179(class_7924.field_41197, poolId);
        class_2378.method_39197(class_7923.field_41178, poolItemKey, new class_1747(POOL_TILE_ACCESS_BLOCK, new class_1792.class_1793().method_63686(poolItemKey)));

        // Register custom dimension
        LabyrinthDimension.initialize();

        // Register concrete halls dimension
        ConcreteHallsDimension.initialize();

        // Register liminal hills dimension
        LiminalHillsDimension.initialize();

        // Register ocean house dimension
        OceanHouseDimension.initialize();

        // Register office halls dimension
        OfficeHallsDimension.initialize();

        // Register run dimension
        RunDimension.initialize();

        // Register mall dimension
        MallDimension.initialize();

        // Register pool labyrinth dimension
        PoolLabyrinthDimension.initialize();

        // Register shadow entity
        class_2960 shadowId = class_2960.method_60655(MOD_ID, "shadow");
        class_5321<class_1299<?>> shadowKey = class_5321.method_29179(class_7924.field_41266, shadowId);
        // The builder takes a spawn group and the entity constructor, copies its size from an
        // existing entity type, and is built with the key so the type knows its own registry name.
        SHADOW_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            shadowKey,
            FabricEntityTypeBuilder.create(class_1311.field_6303, ShadowEntity::new)
                .dimensions(class_1299.field_6091.method_18386())
                .build(shadowKey));
        // Living entity types need default attributes registered before any instance spawns; this
        // one takes its attribute set from class_1560's static builder.
        FabricDefaultAttributeRegistry.register(SHADOW_ENTITY_TYPE, class_1560.method_26910());
        // Runner chaser entity
        class_2960 runnerId = class_2960.method_60655(MOD_ID, "run_chaser");
        class_5321<class_1299<?>> runnerKey = class_5321.method_29179(class_7924.field_41266, runnerId);
        // Same size and attribute source as the shadow; only the spawn group and constructor
        // differ.
        RUN_CHASER_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            runnerKey,
            FabricEntityTypeBuilder.create(class_1311.field_6302, RunChaserEntity::new)
                .dimensions(class_1299.field_6091.method_18386())
                .build(runnerKey));
        FabricDefaultAttributeRegistry.register(RUN_CHASER_ENTITY_TYPE, class_1560.method_26910());

		// Add item to an existing item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
			// The callback runs when the game assembles this group's entries, not at registration
			// time.
			content.method_45421(TERRACOTTA_LABYRINTH_ITEM);
		});

        // Add blocks to an existing item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> {
            // Six of the ten blocks are listed; the static, liminal, grass and green water blocks
            // get block items but no entry in either group here.
            content.method_45421(THE_WAY_OUT_BLOCK);
            content.method_45421(WHITE_ACCESS_BLOCK);
            content.method_45421(CORPORATE_WINDOW_BLOCK);
            content.method_45421(STEEL_DOOR_ACCESS_BLOCK);
            content.method_45421(MALL_ACCESS_BLOCK);
            content.method_45421(POOL_TILE_ACCESS_BLOCK);
        });

        // Spooky ambience for the Labyrinth dimension
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // Only the path of the dimension id is compared below, so a world in any namespace
            // whose path is "labyrinth" also matches.
            class_2960 dimId = world.method_27983().method_29177();
            String dimPath = dimId.method_12832(); // returns final path component, e.g. "labyrinth"

            if (world.method_8608()) return; // only server side
            // This listener runs for every loaded world at the end of each tick, so the path check
            // keeps its work to the labyrinth.
            if (!"labyrinth".equals(dimPath)) return;
            // Each player rolls on its own, so two players in the labyrinth double the expected
            // rate of sounds and spawns.
            for (class_3222 player : world.method_18456()) {
                // occasional ambient creak
                if (world.field_9229.method_43057() < 0.0008f) {
                    // The roll above passes with a chance of 0.0008, about once per 1250 ticks per
                    // player, roughly a minute at 20 ticks per second. Pitch is 0.9 plus up to
                    // 0.2, so it ranges from 0.9 to just under 1.1. With null as the source
                    // player, no player is left out of the sound.
                    world.method_8396(null, player.method_24515(), LABYRINTH_AMBIENCE, class_3419.field_15256, 0.6f, 0.9f + world.field_9229.method_43057() * 0.2f);
                }
                // small chance to spawn shadow ahead
                if (world.field_9229.method_43057() < 0.0005f) {
                    // The spawn roll of 0.0005 passes about once per 2000 ticks. The look vector
                    // is a 3D unit vector, so its horizontal parts shrink as the player looks up
                    // or down; looking straight down gives lx = lz = 0, and the spawn column
                    // becomes the player's own.
                    class_243 look = player.method_5720().method_1029();
                    double lx = look.field_1352; // x component
                    double lz = look.field_1350; // z component
                    // nextInt(8) gives 0 to 7, so the distance ahead is 12 to 19 blocks.
                    int dist = 12 + world.field_9229.method_43048(8);
                    // The height is pinned at 65 whatever the player's height, and x and z are
                    // floored to a block. Example: a player at x 10.3, z -4.0 facing +x with dist
                    // 12 gives block (22, 65, -4).
                    class_2338 spawnPos = class_2338.method_49637(player.method_23317() + lx * dist, 65, player.method_23321() + lz * dist);
                    // Both y 65 and the block above must be air; if not, this roll is lost and
                    // nothing retries.
                    if (world.method_22347(spawnPos) && world.method_22347(spawnPos.method_10084())) {
                        ShadowEntity shadow = new ShadowEntity(SHADOW_ENTITY_TYPE, world);
                        // The shadow is centred on the block, and its y of 65.5 is half a block
                        // above the floor of the checked block.
                        shadow.method_23327(spawnPos.method_10263() + 0.5, 65.5, spawnPos.method_10260() + 0.5);
                        // face player (opposite of look + offset)
                        float yaw = (float)(Math.toDegrees(Math.atan2(-lz, -lx)) - 90.0);
                        shadow.method_36456(yaw); // Entity.setYaw
                        shadow.method_5636(yaw);  // LivingEntity.setBodyYaw
                        shadow.method_5847(yaw);  // LivingEntity.setHeadYaw
                        // Every shadow this listener spawns is built and placed in full here
                        // before it is added to the world.
                        world.method_8649(shadow);
                    }
                }
            }
        });

        // Ambient sound for Concrete Halls
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8608()) return;
            class_2960 dimId = world.method_27983().method_29177();
            if (!"concrete_halls".equals(dimId.method_12832())) return;
            for (class_3222 player : world.method_18456()) {
                // A chance of 0.0009 per player per tick is about once per 1111 ticks, near 55
                // seconds at 20 ticks per second.
                if (world.field_9229.method_43057() < 0.0009f) {
                    // comp_349 takes the sound event out of its registry reference; the volume is
                    // fixed at 0.5 and the pitch at 1.0.
                    world.method_8396(null, player.method_24515(), class_3417.field_14564.comp_349(), class_3419.field_15256, 0.5f, 1.0f);
                }
            }
        });

        // Corporate office and mall ambience: phone rings + milk buckets in empty chests
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8608()) return;
            class_2960 dimId = world.method_27983().method_29177();
            String dimPath = dimId.method_12832();
            // Both dimensions pass this check. The phone ring below is limited to office_halls,
            // while chest filling runs in both.
            if (!("office_halls".equals(dimPath) || "mall".equals(dimPath))) return;
            for (class_3222 player : world.method_18456()) {
                // rare corporate phone ring
                if ("office_halls".equals(dimPath) && world.field_9229.method_43057() < 0.0006f) {
                    world.method_8396(null, player.method_24515(), CORPORATE_PHONE_RING, class_3419.field_15256, 0.25f, 1.0f);
                }
                // fill nearby empty chests with a few milk buckets
                class_5819 r = world.field_9229;
                // There is no chance roll here: every tick, each player probes three random
                // positions, so empty chests near a player are found quickly.
                for (int i = 0; i < 3; i++) {
                    // method_39332 includes both bounds, giving offsets from -8 to 8, a 17 by 17
                    // square around the player's block.
                    int x = player.method_24515().method_10263() + r.method_39332(-8, 8);
                    int z = player.method_24515().method_10260() + r.method_39332(-8, 8);
                    // The probe height is fixed at 65, so chests at any other height are never
                    // filled.
                    int y = 65;
                    class_2338 pos = new class_2338(x, y, z);
                    // When there is no block entity at the position, the instanceof test below
                    // fails and the probe does nothing.
                    class_2586 be = world.method_8321(pos);
                    if (be instanceof class_2595 chest) {
                        boolean empty = true;
                        // A chest counts as empty only if every slot passes the check. Once a bucket
                        // is added, the chest no longer qualifies, so it is not refilled until
                        // emptied.
                        for (int s = 0; s < chest.method_5439(); s++) if (!chest.method_5438(s).method_7960()) { empty = false; break; }
                        if (empty) {
                            // nextInt(3) gives 0 to 2, so one to three buckets are attempted.
                            int items = 1 + r.method_43048(3);
                            for (int n = 0; n < items; n++) {
                                // Slots are drawn independently, and a repeated slot is
                                // overwritten. Example: three draws of 4, 4 and 10 leave two
                                // buckets, not three.
                                int slot = r.method_43048(chest.method_5439());
                                // Each write is a new one-item stack that replaces whatever the
                                // slot held, which is nothing on the first write.
                                chest.method_5447(slot, new class_1799(class_1802.field_8103)); // milk bucket as flavor
                            }
                        }
                    }
                }
            }
        });

        // Liminal hallway ambience for Mall
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8608()) return;
            class_2960 dimId = world.method_27983().method_29177();
            // The mall also passes the chest-filling listener above, so both listeners run on
            // every mall tick.
            if (!"mall".equals(dimId.method_12832())) return;
            for (class_3222 player : world.method_18456()) {
                // Negative x is clamped to zero, so only z counts on that side. Example: x -300, z
                // 100 gives a distance of 100, while x 250, z 0 gives 250.
                double dxs = Math.max(0, player.method_23317());
                double dist = Math.sqrt(dxs*dxs + player.method_23321()*player.method_23321());
                // increase ambience chance and trigger additional cues at deeper distances
                float base = dist < 200 ? 0.0002f : (dist < 300 ? 0.0006f : (dist < 500 ? 0.0012f : 0.0024f));
                // This sound roll is separate from the tiers above: from a distance of 200 on it
                // is a flat 0.0012 whatever the tier.
                if (dist >= 200 && world.field_9229.method_43057() < 0.0012f) {
                    world.method_8396(null, player.method_24515(), class_3417.field_14564.comp_349(), class_3419.field_15256, 0.6f, 1.0f);
                }
                if (world.field_9229.method_43057() < base) {
                    class_243 look = player.method_5720().method_1029();
                    double lx = look.field_1352;
                    double lz = look.field_1350;
                    // nextInt(12) gives 0 to 11, so shadows appear 10 to 21 blocks ahead, farther
                    // at most than in the labyrinth.
                    int d = 10 + world.field_9229.method_43048(12);
                    class_2338 spawnPos = class_2338.method_49637(player.method_23317() + lx * d, 65, player.method_23321() + lz * d);
                    if (world.method_22347(spawnPos) && world.method_22347(spawnPos.method_10084())) {
                        ShadowEntity shadow = new ShadowEntity(SHADOW_ENTITY_TYPE, world);
                        // Placed at 65.2 here, lower than the 65.5 the labyrinth listener uses;
                        // the yaw math matches it.
                        shadow.method_23327(spawnPos.method_10263() + 0.5, 65.2, spawnPos.method_10260() + 0.5);
                        float yaw = (float)(Math.toDegrees(Math.atan2(-lz, -lx)) - 90.0);
                        shadow.method_36456(yaw);
                        shadow.method_5636(yaw);
                        shadow.method_5847(yaw);
                        world.method_8649(shadow);
                    }
                }
            }
        });

        // Run dimension: strobe lighting
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8608()) return;
            if (!"run".equals(world.method_27983().method_29177().method_12832())) return;
            // Toggle ceiling lights above the corridor every 30 ticks
            long t = world.method_8510();
            // Integer division splits time into 30-tick blocks: ticks 0 to 29 are on, 30 to 59
            // off, and 60 on again.
            boolean on = (t / 30L) % 2 == 0;
            int FLOOR_Y = 64;
            int CEILING_Y = FLOOR_Y + 4;
            int HALF_WIDTH = 2;
            // x steps 0, 8, and so on up to 192, which is 25 rows, times 5 z values from -2 to 2,
            // so 125 fixed world positions at y 68.
            for (int x = 0; x < 200; x += 8) {
                for (int z = -HALF_WIDTH; z <= HALF_WIDTH; z++) {
                    class_2338 ceil = new class_2338(x, CEILING_Y, z);
                    // Every position is rewritten every tick, even when the state is unchanged.
                    // Flag 2 sends the change to clients without updating neighbouring blocks.
                    if (on) {
                        // lit state
                        world.method_8652(ceil, class_2246.field_10524.method_9564().method_11657(class_2741.field_12548, true), 2);
                    } else {
                        // unlit state
                        world.method_8652(ceil, class_2246.field_10360.method_9564(), 2);
                    }
                }
            }
        });

		// Only registration and listener setup have happened by this point; none of the tick
		// listeners has run yet.
		LOGGER.info("Terracotta Labyrinth Mod initialized successfully!");
	}

    /**
     * Returns the exact item subtype the factory builds, so callers get the concrete type back
     * without a cast.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> itemKey,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings) {
        // The key must be on the settings before the factory runs, since the item is constructed
        // from these settings.
        class_1792.class_1793 itemSettings = settings.method_63686(itemKey);
        T item = itemFactory.apply(itemSettings);
        // The registry call returns the same instance it stored, so the caller's field and the
        // registry hold one object.
        return class_2378.method_39197(class_7923.field_41178, itemKey, item);
    }
}
