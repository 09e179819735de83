/*
 * Carries the host, database, user and password for an SQL connection, fixed at construction and
 * handed back unchanged by the SqlResource accessors; it opens no connection itself.
 */
package dev.dornevan.persist.mysql.connection;

public class SqlConnectionResource implements SqlResource {
    private final String host;
    private final String database;
    private final String user;
    private final String password;

    /**
     * Values are stored as given, with no checks.
     */
    public SqlConnectionResource(String host, String database, String user, String password) {
        this.host = host;
        this.database = database;
        this.user = user;
        this.password = password;
    }

    @Override
    public String host() {
        return host;
    }

    @Override
    public String database() {
        return database;
    }

    @Override
    public String user() {
        return user;
    }

    @Override
    public String password() {
        return password;
    }
}
