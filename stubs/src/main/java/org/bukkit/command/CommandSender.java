// Stand-in for the Minecraft server: whoever sends a command (a player or the console). What it is sent is printed
// as "[to <name>] ..." and kept in order.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    private final List<String> received = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    protected void receive(String line) {
        received.add(line);
        System.out.println("[to " + name + "] " + line);
    }

    /** What this sender was sent, one entry a message, sound or opened inventory. */
    public List<String> getReceived() {
        return received;
    }
}
