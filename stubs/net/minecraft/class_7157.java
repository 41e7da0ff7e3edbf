// Stand-in for Minecraft's CommandRegistryAccess: the stand-in game has no registries to hand on.
package net.minecraft;

public interface class_7157 {
}
