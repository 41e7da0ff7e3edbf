// Stand-in for Minecraft's PlayerEntity: a named player who prints each message it is sent.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final String name;

    public class_1657(class_1937 world, String name) {
        super(class_1299.method_5898("player").orElseThrow(), world);
        this.name = name;
        // An offline-mode id, so the same player keeps the same UUID across restarts.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** sendMessage: printed marked with the player's name. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[to " + name + "] " + message.getString());
    }

    /** Stand-in only: the player's name. */
    public String getName() {
        return name;
    }
}
