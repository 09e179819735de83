// Stand-in for the Minecraft server: a command that a plug-in declares in plugin.yml, run by its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return null != executor && executor.onCommand(sender, this, label, args);
    }
}
