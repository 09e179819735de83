/*
 * On enable, this base plugin builds a registry of configuration objects and syncs each one with
 * its stored values. It then opens an optional MySQL connection and registers the sh99 command
 * before handing over to VersionedJavaPlugin. Subclasses declare their configurations in
 * configDeclarations and can require SQL by overriding needSql; setup then disables the plugin
 * when SQL is off or the connection failed. The connection lives in con until onDisable closes it.
 */
package dev.dornevan.persist;

import dev.dornevan.persist.command.Sh99Command;
import dev.dornevan.persist.configuration.Configuration;
import dev.dornevan.persist.configuration.PersistenceConfiguration;
import dev.dornevan.persist.mysql.connection.SqlConnectionResource;
import dev.dornevan.persist.mysql.connection.SqlResource;
import dev.dornevan.persist.version.Version;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;

public abstract class PersistenceJavaPlugin extends VersionedJavaPlugin implements PersistencePlugin {
    /**
     * Copied from the persistence configuration during onEnable and false until then, so errors
     * raised in initialiseConfigs print no stack trace.
     */
    private boolean stacktrace = false;
    protected Connection con = null;
    protected PersistenceConfiguration persistenceConfiguration;
    /**
     * Keyed by each configuration's runtime class; created fresh on every onEnable.
     */
    protected HashMap<Class<? extends Configuration>, Configuration> configs;

    @Override
    public void onEnable() {
        // Order matters: the map must exist before configDeclarations runs, values are loaded
        // before persistenceConfiguration is read, and that must be set before the SQL and
        // stacktrace checks.
        this.configs = new HashMap<>();
        this.configDeclarations();
        this.initialiseConfigs();
        // Requires a PersistenceConfiguration among the registered configs; otherwise getConfig
        // returns null and the next line throws a NullPointerException.
        this.persistenceConfiguration = (PersistenceConfiguration) this.getConfig(PersistenceConfiguration.class);
        this.stacktrace = this.persistenceConfiguration.isStacktrace();
        if (this.persistenceConfiguration.isSqlEnabled()) {
            this.con = createSqlConnection();
        }
        // setup checks needSql again itself and disables the plugin when SQL is required but off
        // or unconnected.
        if (this.needSql()) {
            this.setup();
        }
        Sh99Command sh99Command = new Sh99Command(this);
        // The command is wired only when the plugin declares sh99, since getCommand returns null
        // otherwise.
        if (null != this.getCommand("sh99")) {
            this.getCommand("sh99").setExecutor(sh99Command);
            this.getCommand("sh99").setTabCompleter(sh99Command);
        }
        super.onEnable();
    }

    @Override
    public void onVersioningEnable(){
        // Falls back to a version built from the configured minor only when the running version is
        // unsupported and the config allows it; persistenceConfiguration must already be set.
        if( !this.isSupportedVersion() && this.persistenceConfiguration.isVersionUnsupportedAllow() ){
            this.version = new Version(this.persistenceConfiguration.getVersionUnsupportedMinor() );
        }
        super.onVersioningEnable();
    }

    @Override
    public void addConfig(Configuration config) {
        // A second config of the same runtime class is ignored, so the first one registered stays.
        if(this.configs.containsKey(config.getClass() )){
            return;
        }
        this.configs.put(config.getClass(),config);
    }

    @Override
    public Configuration getConfig( Class<? extends Configuration> configClass) {
        // Matches the exact runtime class only, so asking for a superclass or interface returns
        // null even when a subclass instance is registered.
        for(Configuration config : this.configs.values()){
            if( !config.getClass().equals(configClass) ){
                continue;
            }
            return config;
        }
        return null;
    }

    public void onDisable(){
        if( null == this.con){
            return;
        }
        // Attempt to close the SQL connection when the plugin is disabled
        try {
            // con is cleared only after a successful close; if close throws, the field keeps the
            // old connection.
            this.con.close();
            this.con = null;
        } catch (SQLException e) {
            // Print stack trace for debugging purposes if enabled
            if(this.isStacktrace()) {
                e.printStackTrace();
            }
        }
    }

    private Connection createSqlConnection() {
        // Any failure loading the driver or connecting is caught, printed only when stacktrace is
        // on, and turned into a null return, which setup later reports.
        try {
            // Instantiate the MySQL driver
            Class.forName("com.mysql.jdbc.Driver").getDeclaredConstructor().newInstance();
            // Get SQL configuration details
            SqlResource sqlResource = new SqlConnectionResource(this.persistenceConfiguration.getSqlHost(),this.persistenceConfiguration.getSqlDatabase(),this.persistenceConfiguration.getSqlUser(),this.persistenceConfiguration.getSqlPasswd());
            // Construct the connection string
            String connectionStr = "jdbc:mysql://" + sqlResource.host() + "/" + sqlResource.database() + "?user=" + sqlResource.user() + "&password=" + sqlResource.password();
            // Establish the connection
            return DriverManager.getConnection(connectionStr);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | SQLException e) {
            // Print stack trace for debugging purposes if enabled
            if(this.isStacktrace()) {
                e.printStackTrace();
            }
        }
        return null; // Return null if connection fails
    }

    /**
     * Returns true when SQL is not needed or is enabled with a connection object; otherwise prints
     * coloured console instructions using ANSI escape codes and disables the plugin returned by
     * definePlugin.
     */
    protected boolean setup() {
        if(this.needSql()){
            if( !this.persistenceConfiguration.isSqlEnabled()){
                System.out.println("["+this.getName()+"] \u001b[31mYou need to enable SQL before starting your server again.\u001b[37m");
                System.out.println("["+this.getName()+"] \u001b[31mGo to your server directory: /plugins/stats/config.yml\u001b[37m");
                System.out.println("["+this.getName()+"] \u001b[31mand set \u001b[33mpersistence.sql.enabled\u001b[31m to \u001b[32menabled\u001b[31m.\u001b[37m");
                Bukkit.getPluginManager().disablePlugin(definePlugin());
                return false;
            }
            if(null == this.con){
                System.out.println("["+this.getName()+"] \u001b[31mYou need to configure your SQL connection before you start the server again.\u001b[37m");
                System.out.println("["+this.getName()+"] \u001b[31mGo to your server directory: /plugins/stats/config.yml to configure sql credentials.\u001b[37m");
                Bukkit.getPluginManager().disablePlugin(definePlugin());
                return false;
            }
        }
        return true;
    }

    public boolean isStacktrace() {
        return stacktrace;
    }

    @Override
    public void initialiseConfigs() {
        for (Configuration config : this.configs.values()){
            Method[] methods = config.getClass().getMethods();
            for(int i = 0; i < methods.length; i++) {
                // Only public getters starting with get or is are used; the bare get method and
                // any name containing Class, such as getClass, are skipped.
                if(
                        !(
                                methods[i].getName().substring(0,3).equals("get")
                                        ||
                                methods[i].getName().substring(0,2).equals("is")
                        )
                                ||
                                methods[i].getName().equals("get")
                                ||
                                methods[i].getName().contains("Class")
                ){
                    continue;
                }
                //Namespace
                String[] namespaceParts = config.getClass().getName().split("\\.");
                // For ChatConfiguration the last name segment lowercases to chatconfiguration and
                // becomes chat.
                String namespace = namespaceParts[namespaceParts.length - 1].toLowerCase();
                if(namespace.contains("configuration")){
                    namespace =  namespace.replace("configuration","");
                }
                // Key
                String methodname = methods[i].getName(); // getMoreEntries
                if(methodname.substring(0,3).equals("get")){
                    methodname = methodname.substring(3);
                }
                if(methodname.substring(0,2).equals("is")){
                    methodname = methodname.substring(2);
                }
                // Worked example: isFormatCare becomes FormatCare, splits into Format and Care,
                // and yields key chat.format.care.
                String[] camelCaseWords = methodname.split("(?=[A-Z])"); // more Entries
                String key = namespace;
                for( String word: camelCaseWords){
                    key += "."+word.toLowerCase(); // plugin.more.entries
                }
                // Values
                Object obj = null;
                // Only no-argument getters are read; one that takes parameters is skipped.
                if(methods[i].getParameterCount() <= 0){
                    try {
                        obj = methods[i].invoke(config);
                    } catch (Exception e){
                        if(this.isStacktrace()) {
                            System.out.println("______");
                            System.out.println("Method: "+config.getClass().toString());
                            System.out.println("Args: "+config.get(key).toString());
                            System.out.println("______");
                            e.printStackTrace();
                        }
                        continue;
                    }
                }else{
                    continue;
                }
                // The getter's current value, the field default, is written only when the key is
                // absent, so this step does not overwrite stored values.
                if( !config.contains(key)){
                    config.set(key, obj);
                }
                // For isFormatCare this looks for setFormatCare; without such a setter the value
                // is stored but never loaded back into the object, and a setter with a mismatched
                // parameter type throws inside the try and is caught.
                String setterName = "set"+methodname;
                for( Method method : config.getClass().getMethods()){
                    if( !method.getName().equals(setterName)){
                        continue;
                    }
                    try {
                        method.invoke(config, config.get(key) );
                    } catch (Exception e){
                        if(this.isStacktrace()) {
                            System.out.println("______");
                            System.out.println("Method: "+config.getClass().toString());
                            System.out.println("Args: "+config.get(key).toString());
                            System.out.println("______");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public HashMap<Class<? extends Configuration>, Configuration> registeredConfigurations() {
        return configs;
    }

    @Override
    public boolean needSql() {
        // Default false; subclasses return true to make setup demand an SQL connection.
        return false;
    }

}
