// Stand-in for the Fabric loader: the game folder is the working directory; the game sets the environment.
package net.fabricmc.loader.impl;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    public EnvType environmentType = EnvType.SERVER;

    @Override
    public Path getConfigDir() {
        return Path.of("").toAbsolutePath().resolve("config");
    }

    @Override
    public EnvType getEnvironmentType() {
        return environmentType;
    }
}
