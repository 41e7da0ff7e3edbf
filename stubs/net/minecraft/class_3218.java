// Stand-in for Minecraft's ServerWorld: holds its players and entities, with no terrain.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(class_5321<class_1937> registryKey) {
        super(registryKey);
    }

    /** getPlayers. */
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222) {
                players.add((class_3222) entity);
            }
        }
        return players;
    }

    /** getEntity: null when not in this world. */
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** spawnEntity: adds the entity to this world. */
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        return entities.add(entity);
    }

    /** Stand-in only: every entity in this world, players included. */
    public List<class_1297> getEntities() {
        return entities;
    }
}
