// Stand-in for the Minecraft server: CraftBukkit v1_16_R3's server, whose package names the server version.
package org.bukkit.craftbukkit.v1_16_R3;

public class CraftServer extends org.bukkit.Server {
}
