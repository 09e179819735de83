// Stand-in for the Minecraft server: the meta of a potion, with its base potion (water until set).
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {
    private PotionData basePotionData = new PotionData(PotionType.WATER);

    public PotionData getBasePotionData() {
        return basePotionData;
    }

    public void setBasePotionData(PotionData data) {
        this.basePotionData = data;
    }
}
