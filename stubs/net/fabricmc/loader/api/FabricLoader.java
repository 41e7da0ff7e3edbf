// Stand-in for the Fabric loader's API: the config folder and the environment.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {

    /** The loader of this game. */
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The config folder under the game folder. */
    Path getConfigDir();

    /** Client or dedicated server. */
    EnvType getEnvironmentType();
}
