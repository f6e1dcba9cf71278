/*
 * A quantity of one consumable, up to a maximum, or an infinite supply of it.
 */
package jalsarex.model.items;

import java.io.Serializable;

public class ItemSupply implements Serializable {
    private Consumable itemM;
    private int qtyM;
    private int qtyMaxM;
    private boolean infiniteM;

    public void refill() {
        qtyM = qtyMaxM;
    }

    public void refill(final int qty) {
        qtyM = Math.min(qtyM + qty, qtyMaxM);
    }

    /**
     * Take one: the quantity goes down by one unless infinite.
     *
     * @return the item
     */
    public Consumable take() {
        if (!infiniteM)
            qtyM--;
        return itemM;
    }

    public Consumable getItem() {
        return itemM;
    }

    public int getQty() {
        return qtyM;
    }

    public int getQtyMax() {
        return qtyMaxM;
    }

    public boolean isAvailable() {
        return itemM != null && (infiniteM || qtyM > 0);
    }

    public boolean isInfinite() {
        return infiniteM;
    }

    public void setInfinite(final boolean infinite) {
        infiniteM = infinite;
    }

    public void setItem(final Consumable item) {
        itemM = item;
    }

    public void setQty(final int qty) {
        qtyM = qty;
    }

    public void setQtyMax(final int qty) {
        qtyMaxM = qty;
    }
} // ItemSupply
