package dev.dornevan.persist;

import dev.dornevan.persist.configuration.Configuration;

import java.util.HashMap;

import org.bukkit.plugin.Plugin;

/**
 * A plugin whose settings live in configuration classes, one YAML file each, and that may need an SQL connection.
 */
public interface PersistencePlugin {

    boolean needSql();

    void configDeclarations();

    Plugin definePlugin();

    void addConfig(Configuration config);

    Configuration getConfig(Class<? extends Configuration> configClass);

    void initialiseConfigs();

    HashMap<Class<? extends Configuration>, Configuration> registeredConfigurations();
}
