// Stand-in for Minecraft's World: its registry key, game time and time of day.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = new class_5321<>(new class_2960("minecraft", "the_end"));

    private final class_5321<class_1937> registryKey;
    private long time;
    private long timeOfDay;

    protected class_1937(class_5321<class_1937> registryKey) {
        this.registryKey = registryKey;
    }

    /** getRegistryKey. */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    /** getTimeOfDay. */
    public long method_8532() {
        return timeOfDay;
    }

    /** getTime: game ticks since the world began. */
    public long method_8510() {
        return time;
    }

    /** Stand-in only: sets the time of day, as the time command does. */
    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** Stand-in only: one game tick advances game time and time of day. */
    public void tickTime() {
        time++;
        timeOfDay++;
    }
}
