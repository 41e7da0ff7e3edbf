// Stand-in for Minecraft's ServerPlayerEntity, with the operator level the game gives it.
package net.minecraft;

public class class_3222 extends class_1657 {
    public int permissionLevel;

    public class_3222(class_1937 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }
}
