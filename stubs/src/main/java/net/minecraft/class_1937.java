// Stand-in for the game (Minecraft 1.21.5) written for this project from the mod's calls; not the game's code.
// World: chunks generated on first read, blocks, chest block entities, entities, players, time and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_5539 {
    /** The stand-in runs server worlds only; the client reads the world its player is in. */
    public final boolean field_9236 = false;
    public final class_5819 field_9229;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final class_2794 generator;
    private final int bottomY;
    private final int height;
    private final Map<Long, class_2791> chunks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    final List<class_3222> players = new ArrayList<>();
    private long time;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, class_2794 generator, int bottomY, int height, long seed) {
        this.server = server;
        this.key = key;
        this.generator = generator;
        this.bottomY = bottomY;
        this.height = height;
        this.field_9229 = class_5819.method_43049(seed);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2794 getGenerator() {
        return generator;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public int method_31605() {
        return height;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    private class_2791 getChunk(class_2338 pos) {
        int chunkX = pos.method_10263() >> 4;
        int chunkZ = pos.method_10260() >> 4;
        class_1923 chunkPos = new class_1923(chunkX, chunkZ);
        class_2791 chunk = chunks.get(chunkPos.method_8324());
        if (chunk == null) {
            chunk = generator.method_12088(null, null, null, new class_2791(chunkPos, bottomY, height)).join();
            chunks.put(chunkPos.method_8324(), chunk);
        }
        return chunk;
    }

    public class_2680 getBlockState(class_2338 pos) {
        return getChunk(pos).getBlockState(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 previous = getChunk(pos).method_12010(pos, state, flags);
        if (previous == null || previous.equals(state)) return false;
        if (previous.getBlock() != state.getBlock()) blockEntities.remove(pos);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return getBlockState(pos).getBlock() == class_2246.field_10124;
    }

    /** The chunk at these chunk coordinates, generated and kept if it is not loaded yet. */
    public class_2791 method_8497(int chunkX, int chunkZ) {
        return getChunk(new class_2338(chunkX << 4, 0, chunkZ << 4));
    }

    /** One above the highest block that is not air in the column; as in the game, the bottom while its chunk is not loaded. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        if (!chunks.containsKey(new class_1923(x >> 4, z >> 4).method_8324())) return bottomY;
        for (int y = bottomY + height - 1; y >= bottomY; y--) {
            if (!method_22347(new class_2338(x, y, z))) return y + 1;
        }
        return bottomY;
    }

    public class_2338 method_43126() {
        method_8497(0, 0);
        return new class_2338(0, method_8624(class_2902.class_2903.field_13202, 0, 0), 0);
    }

    /** The chest's block entity where a chest stands, made on first ask. */
    public class_2586 method_8321(class_2338 pos) {
        if (getBlockState(pos).getBlock() != class_2246.field_10034) return null;
        return blockEntities.computeIfAbsent(pos, p -> new class_2595());
    }

    /** Steps along the segment; the first block that is not air is a hit. */
    public class_3965 method_17742(class_3959 context) {
        class_243 delta = context.end.add(context.start.method_1021(-1));
        int steps = (int) Math.ceil(delta.length() / 0.05);
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start.add(delta.method_1021(steps == 0 ? 0 : (double) i / steps));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            if (!method_22347(pos)) return new class_3965(class_239.class_240.field_1332, pos);
        }
        return new class_3965(class_239.class_240.field_1333, class_2338.method_49637(context.end.field_1352, context.end.field_1351, context.end.field_1350));
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("[sound] %s at %s in %s (%s, volume %.2f, pitch %.2f)%n", sound, pos, key.method_29177(), category, volume, pitch);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        System.out.println("[spawn] " + entity + " in " + key.method_29177());
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    /** Advances the time and ticks each entity that is still here. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.method_5773();
        }
    }
}
