// Stand-in for Fabric Loader written for this project from the mod's calls; not its code.
// ClientModInitializer: the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
