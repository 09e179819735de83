package dev.dornevan.persist;

/**
 * A plugin that declares the server versions it supports and has a method for each version it runs on.
 */
public interface VersionedPlugin {

    /**
     * Each implementer must provide every method below, so a version added here must be added to
     * every implementer too.
     */
    void versionDeclarations();

    void onUnversionedEnable();

    void onVersionedEnable();

    void v1_16_R3();

    void v1_16_R2();

    void v1_16_R1();

    void v1_15();

    void v1_14();

    void v1_13_R2();

    void v1_13_R1();

    void v1_12();

    void v1_11();

    void v1_10();

    void v1_9_R2();

    void v1_9_R1();
}
