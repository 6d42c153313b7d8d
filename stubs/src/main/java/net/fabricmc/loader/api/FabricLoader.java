// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.Optional;

import standin.StandinFabricLoader;

public interface FabricLoader {
    static FabricLoader getInstance() { return StandinFabricLoader.INSTANCE; }

    Optional<ModContainer> getModContainer(String id);
}
