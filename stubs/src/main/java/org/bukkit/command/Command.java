// Stand-in for the Minecraft server: a command, handed to its executor.
package org.bukkit.command;

public abstract class Command {
}
