// Stand-in for the Minecraft server: an attribute modifier of net.minecraft.server v1_13_R2, with that version's accessor names.
package net.minecraft.server.v1_13_R2;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;

    public AttributeModifier(UUID id, String name, double amount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
    }

    public UUID a() {
        return id;
    }

    public String b() {
        return name;
    }

    public double d() {
        return amount;
    }
}
