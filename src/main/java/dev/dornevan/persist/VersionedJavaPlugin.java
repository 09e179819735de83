/*
 * Finds the running server's version on enable and runs a plugin's start-up in steps around it.
 * onEnable parses the version, calls versionDeclarations, where addSupportedVersion fills the
 * supported list, and then calls onVersioningEnable. That method disables the plugin for an
 * unsupported minor. Otherwise it calls onUnversionedEnable, then the VersionedPlugin method
 * matched by name to the version, then onVersionedEnable. Setting enabled to false in
 * onUnversionedEnable skips the last two steps.
 */
package dev.dornevan.persist;

import dev.dornevan.persist.version.Version;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class VersionedJavaPlugin extends JavaPlugin implements VersionedPlugin {
    protected Version version;
    protected boolean enabled = true;
    private final List<String> supportedVersions = new ArrayList<>();

    @Override
    public void onEnable() {
        // the server class's package names the version, e.g. org.bukkit.craftbukkit.v1_16_R3
        String packageName = this.getServer().getClass().getPackage().getName();
        // For "v1_16_R3" this gives full minor "1.16" and revision "R3".
        this.version = new Version(packageName.substring(packageName.lastIndexOf('.') + 1));
        this.versionDeclarations();
        this.onVersioningEnable();
    }

    public void onVersioningEnable() {
        if (!this.isSupportedVersion()) {
            System.out.println("[" + this.getName() + "] \u001b[31mServer version " + this.version.getFullMinor() + " is not supported.\u001b[37m");
            this.enabled = false;
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        this.onUnversionedEnable();
        if (!this.enabled) {
            return;
        }
        try {
            this.versionMethod().invoke(this);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
        }
        this.onVersionedEnable();
    }

    // the method of the version's revision, else of its minor, else the newest revision of that minor
    private Method versionMethod() {
        // For v1_16_R3 the name "v1_16_R3" is returned at once; failing that, "v1_16" or a
        // "v1_16_R" name is kept, the latter when it sorts above the kept one.
        String minor = "v" + this.version.getFullMinor().replace('.', '_');
        Method chosen = null;
        for (Method method : VersionedPlugin.class.getMethods()) {
            String name = method.getName();
            if (name.equals(minor + "_" + this.version.getRevision())) {
                return method;
            }
            if (name.equals(minor) || name.startsWith(minor + "_R") && (null == chosen || name.compareTo(chosen.getName()) > 0)) {
                chosen = method;
            }
        }
        return chosen;
    }

    public void addSupportedVersion(String minor) {
        this.supportedVersions.add(minor);
    }

    public boolean isSupportedVersion() {
        // Entries must be in the "1.16" form to match.
        return this.supportedVersions.contains(this.version.getFullMinor());
    }

    public Version getVersion() {
        return this.version;
    }
}
