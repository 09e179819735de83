// Stand-in for the Minecraft server: where a player stands; the stand-in has no world, so it holds nothing.
package org.bukkit;

public class Location {
}
