// Stand-in for the Minecraft server: a command that a plug-in declares in plugin.yml, run by its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // the stand-in console completes nothing
    public void setTabCompleter(TabCompleter completer) {
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check or usage reply, unlike Bukkit.
        return null != executor && executor.onCommand(sender, this, label, args);
    }
}
