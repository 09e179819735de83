/*
 * Holds the persistence framework's settings as fields with built-in defaults, each with a plain
 * getter and setter; the superclass constructor loads the named YAML file from the plugin's data
 * folder. The accessors here touch only the fields: they neither read that YAML nor call set, so a
 * value changed through them is not written to the file by this class.
 */
package dev.dornevan.persist.configuration;

import org.bukkit.plugin.Plugin;

/**
 * Settings of the persistence framework: stack traces, the SQL connection and unsupported server versions.
 */
public class PersistenceConfiguration extends AbstractConfiguration implements Configuration {
    /**
     * Stack traces and SQL are both off until set.
     */
    private boolean stacktrace = false;
    private boolean sqlEnabled = false;
    /**
     * Host and port in one string.
     */
    private String sqlHost = "localhost:3306";
    private String sqlDatabase = "minecraft";
    private String sqlUser = "minecraft";
    private String sqlPasswd = "";
    /**
     * Off by default; the minor beside it uses the "1.16" form that Version.getFullMinor gives.
     */
    private boolean versionUnsupportedAllow = false;
    private String versionUnsupportedMinor = "1.16";

    /**
     * configFileName is resolved against the plugin's data folder and read once, here.
     */
    public PersistenceConfiguration(String configFileName, Plugin plugin) {
        super(configFileName, plugin);
    }

    public boolean isStacktrace() {
        return stacktrace;
    }

    public void setStacktrace(boolean stacktrace) {
        this.stacktrace = stacktrace;
    }

    public boolean isSqlEnabled() {
        return sqlEnabled;
    }

    public void setSqlEnabled(boolean sqlEnabled) {
        this.sqlEnabled = sqlEnabled;
    }

    public String getSqlHost() {
        return sqlHost;
    }

    public void setSqlHost(String sqlHost) {
        this.sqlHost = sqlHost;
    }

    public String getSqlDatabase() {
        return sqlDatabase;
    }

    public void setSqlDatabase(String sqlDatabase) {
        this.sqlDatabase = sqlDatabase;
    }

    public String getSqlUser() {
        return sqlUser;
    }

    public void setSqlUser(String sqlUser) {
        this.sqlUser = sqlUser;
    }

    public String getSqlPasswd() {
        return sqlPasswd;
    }

    public void setSqlPasswd(String sqlPasswd) {
        this.sqlPasswd = sqlPasswd;
    }

    public boolean isVersionUnsupportedAllow() {
        return versionUnsupportedAllow;
    }

    public void setVersionUnsupportedAllow(boolean versionUnsupportedAllow) {
        this.versionUnsupportedAllow = versionUnsupportedAllow;
    }

    public String getVersionUnsupportedMinor() {
        return versionUnsupportedMinor;
    }

    public void setVersionUnsupportedMinor(String versionUnsupportedMinor) {
        this.versionUnsupportedMinor = versionUnsupportedMinor;
    }
}
