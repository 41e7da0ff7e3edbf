// Stand-in for Minecraft's server: the overworld, the nether and the end.
package net.minecraft.server;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final List<class_3218> worlds = List.of(new class_3218(class_1937.field_25179),
            new class_3218(class_1937.field_25180), new class_3218(class_1937.field_25181));

    /** getWorlds. */
    public Iterable<class_3218> method_3738() {
        return worlds;
    }
}
