package dev.dornevan.persist.configuration;

/**
 * Settings kept under dotted keys.
 */
public interface Configuration {

    Object get(String key);

    boolean contains(String key);

    void set(String key, Object value);
}
