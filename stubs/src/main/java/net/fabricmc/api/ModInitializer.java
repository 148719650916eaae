// Stand-in for Fabric Loader written for this project from the mod's calls; not its code.
// ModInitializer: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
