// Stand-in for the Minecraft server: CraftBukkit v1_13_R1's server, whose package names the server version.
package org.bukkit.craftbukkit.v1_13_R1;

public class CraftServer extends org.bukkit.Server {
}
