// Stand-in for Minecraft's MinecraftClient: the current screen and the local player; nothing drawn.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724;

    public class_310(class_746 player) {
        this.field_1724 = player;
        instance = this;
    }

    /** getInstance: null when no client runs. */
    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the task at once: the stand-in game has one thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: prints the title of the screen set. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("Screen: " + (screen == null ? "none" : screen.method_25440().getString()));
    }
}
