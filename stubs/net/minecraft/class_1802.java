// Stand-in for Minecraft's Items: the items the mod drops.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8477 = new class_1792("diamond");
    public static final class_1792 field_8687 = new class_1792("emerald");
    public static final class_1792 field_8695 = new class_1792("gold_ingot");
    public static final class_1792 field_8287 = new class_1792("experience_bottle");
}
