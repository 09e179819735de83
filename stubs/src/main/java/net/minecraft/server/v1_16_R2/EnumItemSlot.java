// Stand-in for the Minecraft server: the equipment slots of net.minecraft.server v1_16_R2.
package net.minecraft.server.v1_16_R2;

public enum EnumItemSlot {
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
