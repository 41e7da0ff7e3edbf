// Stand-in for the Fabric loader's main entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {

    /** Runs once when the game loads the mod. */
    void onInitialize();
}
