package dev.dornevan.persist.version;

/**
 * A server version, from a CraftBukkit package name such as "v1_16_R3" or from a minor such as "1.16".
 */
public class Version {
    private final String fullMinor;
    private final String revision;

    public Version(String version) {
        String[] parts = version.replaceFirst("^v", "").split("[._]");
        this.fullMinor = parts[0] + "." + parts[1];
        this.revision = parts.length > 2 ? parts[2] : null;
    }

    public String getFullMinor() {
        return fullMinor;
    }

    // "R3", or null for a minor only
    public String getRevision() {
        return revision;
    }
}
