// Stand-in for Minecraft's ServerCommandSource: who runs a command; prints its feedback and errors.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;
    private final class_3218 world;
    private final int level;

    public class_2168(class_1297 entity, class_3218 world, int level) {
        this.entity = entity;
        this.world = world;
        this.level = level;
    }

    /** hasPermissionLevel. */
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getEntity: null for the console. */
    public class_1297 method_9228() {
        return entity;
    }

    /** getWorld. */
    public class_3218 method_9225() {
        return world;
    }

    /** sendFeedback: printed as it is. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored. Minecraft also relays such feedback to other operators.
        System.out.println(feedback.get().getString());
    }

    /** sendError: printed marked as an error. */
    public void method_9213(class_2561 message) {
        System.out.println("ERROR: " + message.getString());
    }
}
