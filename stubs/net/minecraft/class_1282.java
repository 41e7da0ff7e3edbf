// Stand-in for Minecraft's DamageSource: what killed an entity; the stand-in game has one kind.
package net.minecraft;

public class class_1282 {
}
