/*
 * Adds no members to AbstractItemLink and only calls the inherited constructor.
 */
package dev.dornevan.iteminchatfree.Entity;

public class ItemLink_1_8_R3 extends AbstractItemLink implements ItemLink {

    public ItemLink_1_8_R3() {
        super();
    }
}
