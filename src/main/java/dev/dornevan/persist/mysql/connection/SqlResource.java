package dev.dornevan.persist.mysql.connection;

/**
 * Where an SQL connection goes and whom it signs in as.
 */
public interface SqlResource {

    String host();

    String database();

    String user();

    String password();
}
