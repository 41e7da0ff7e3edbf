// Stand-in for Minecraft's Entity: type, world, position, name and whether it is removed; no physics.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    protected UUID uuid = UUID.randomUUID();
    private class_1937 world;
    private class_2338 pos = new class_2338(0, 0, 0);
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean touchingWater;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** getUuid. */
    public UUID method_5667() {
        return uuid;
    }

    /** getBlockPos. */
    public class_2338 method_24515() {
        return pos;
    }

    /** getEntityWorld. */
    public class_1937 method_73183() {
        return world;
    }

    /** getCustomName: null when unnamed. */
    public class_2561 method_5797() {
        return customName;
    }

    /** setCustomName. */
    public void method_5665(class_2561 name) {
        customName = name;
    }

    /** setCustomNameVisible. */
    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    /** isAlive: false once removed. */
    public boolean method_5805() {
        return !removed;
    }

    /** discard: removes the entity from its world without a death. */
    public void method_31472() {
        removed = true;
        if (world instanceof class_3218) {
            ((class_3218) world).getEntities().remove(this);
        }
    }

    /** isTouchingWater. */
    public boolean method_5799() {
        return touchingWater;
    }

    /** dropStack: adds an item entity with the stack at this entity's position. */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        class_1542 item = new class_1542(world, stack);
        item.setPos(pos);
        world.method_8649(item);
        return item;
    }

    /** Stand-in only: the entity's type. */
    public class_1299<?> getType() {
        return type;
    }

    /** Stand-in only: whether the custom name shows. */
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    /** Stand-in only: moves the entity within its world. */
    public void setPos(class_2338 pos) {
        this.pos = pos;
    }

    /** Stand-in only: the world the entity is in. */
    public void setWorld(class_1937 world) {
        this.world = world;
    }

    /** Stand-in only: whether the entity touches water. */
    public void setTouchingWater(boolean touchingWater) {
        this.touchingWater = touchingWater;
    }
}
