/*
 * Tests the SQL connection against a real database server named by four environment variables.
 * Before each start the address and credentials are written to persist.yml; the tests then count
 * the user's connections in the server's process list, or search the error output for the refusal.
 * Each test ends with a shutdown.
 */
package dev.dornevan.iteminchatfree;

import static dev.dornevan.iteminchatfree.StandIn.plugin;
import static dev.dornevan.iteminchatfree.StandIn.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;
import org.junit.jupiter.api.io.TempDir;

/**
 * Needs a MySQL or MariaDB server, named by ITEMINCHAT_SQL_HOST, _DATABASE, _USER and _PASSWD (.ci/run sets them).
 */
@EnabledIfEnvironmentVariable(named = "ITEMINCHAT_SQL_HOST", matches = ".+")
class SqlConnectionTest {
    /**
     * Read once when the class loads; the class is enabled only when the host is set, the other
     * three are used as given.
     */
    private static final String HOST = System.getenv("ITEMINCHAT_SQL_HOST");
    private static final String DATABASE = System.getenv("ITEMINCHAT_SQL_DATABASE");
    private static final String USER = System.getenv("ITEMINCHAT_SQL_USER");
    private static final String PASSWD = System.getenv("ITEMINCHAT_SQL_PASSWD");

    @TempDir
    Path folder;

    @AfterEach
    void stop() {
        Bukkit.getServer().shutdown();
    }

    /**
     * Writes all settings before a start, with the password passed in so one test can give a wrong
     * one; persistence.stacktrace is set true for every test.
     */
    private void pointPersistYmlAtTheDatabase(boolean enabled, String passwd) throws Exception {
        set(folder, "persist.yml", "persistence.sql.enabled", enabled);
        set(folder, "persist.yml", "persistence.sql.host", HOST);
        set(folder, "persist.yml", "persistence.sql.database", DATABASE);
        set(folder, "persist.yml", "persistence.sql.user", USER);
        set(folder, "persist.yml", "persistence.sql.passwd", passwd);
        set(folder, "persist.yml", "persistence.stacktrace", true);
    }

    // the other connections of this user to the database, as the server's process list shows them
    private static int otherConnections(Connection own) throws Exception {
        int count = 0;
        try (ResultSet rows = own.createStatement().executeQuery("SHOW PROCESSLIST")) {
            while (rows.next()) {
                // A row counts when it belongs to this user on this database and is not this
                // query, so the test's own connection, busy running SHOW PROCESSLIST, is left out;
                // an open plugin connection adds exactly one.
                count += USER.equals(rows.getString("User")) && DATABASE.equals(rows.getString("db")) && !"SHOW PROCESSLIST".equals(rows.getString("Info")) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void enabledSqlOpensAConnectionAtStart() throws Exception {
        // The test's own connection stays open through both starts so the counts can be compared.
        try (Connection own = DriverManager.getConnection("jdbc:mysql://" + HOST + "/" + DATABASE, USER, PASSWD)) {
            int before = otherConnections(own);
            // With SQL disabled the start must leave the count where it was.
            pointPersistYmlAtTheDatabase(false, PASSWD);
            StandIn.start(folder, "v1_16_R3");
            assertEquals(before, otherConnections(own));
            stop();
            set(folder, "persist.yml", "persistence.sql.enabled", true);
            // Only the enabled flag changed, and this start must add exactly one connection.
            StandIn.start(folder, "v1_16_R3");
            assertEquals(before + 1, otherConnections(own));
        }
    }

    @Test
    void wrongPasswordIsPrintedAndThePluginStillStarts() throws Exception {
        pointPersistYmlAtTheDatabase(true, PASSWD + "-wrong");
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for a buffer during the start so the printed refusal can be
        // searched; finally puts it back even if the start throws.
        System.setErr(new PrintStream(printed, true));
        try {
            StandIn.start(folder, "v1_16_R3");
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("Access denied for user"), printed.toString());
        // The failed connection must not stop the plugin from being enabled.
        assertTrue(plugin().isEnabled());
    }
}
