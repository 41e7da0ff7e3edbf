// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(class_1299.method_5898("item").orElseThrow(), world);
        this.stack = stack;
    }

    /** Stand-in only: the stack it holds. */
    public class_1799 getStack() {
        return stack;
    }
}
