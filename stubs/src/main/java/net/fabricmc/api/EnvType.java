// Stand-in for Fabric Loader written for this project from the mod's calls; not its code.
// EnvType: the side a class belongs to.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
