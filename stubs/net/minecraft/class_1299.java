// Stand-in for Minecraft's EntityType: a registry of the mobs the game knows by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> REGISTRY = new HashMap<>();

    static {
        for (String mob : new String[] {"zombie", "husk", "skeleton", "stray", "creeper", "spider",
                "zombified_piglin", "enderman", "endermite", "drowned", "guardian", "piglin",
                "piglin_brute", "magma_cube", "wither_skeleton", "blaze", "ghast"}) {
            register(mob, class_1309::new);
        }
        register("player", null);
        register("item", null);
    }

    private final String id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    private static <T extends class_1297> void register(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        REGISTRY.put("minecraft:" + id, new class_1299<>(id, factory));
    }

    /** get: the type with that id, with or without the minecraft: namespace. */
    public static Optional<class_1299<?>> method_5898(String id) {
        return Optional.ofNullable(REGISTRY.get(id.contains(":") ? id : "minecraft:" + id));
    }

    /** spawn: creates the entity, places it at the position and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        // The spawn reason is ignored in this stub; Minecraft uses it when setting up the new
        // entity.
        T entity = factory.apply(this, world);
        entity.setPos(pos);
        world.method_8649(entity);
        return entity;
    }

    @Override
    public String toString() {
        return id;
    }
}
