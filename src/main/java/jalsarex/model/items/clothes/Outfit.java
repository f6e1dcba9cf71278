/*
 * The clothes a person wears, in the order put on, so the last one is outermost.
 */
package jalsarex.model.items.clothes;

import jalsarex.model.items.MaterialEn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Outfit implements Serializable {
    private final List<Clothing> wornM = new ArrayList<>();

    public void wear(final Clothing clothing) {
        wornM.add(clothing);
    }

    public boolean isWearing(final Clothing clothing) {
        return wornM.contains(clothing);
    }

    /**
     * Soil the outermost worn clothing covering a part.
     *
     * @param material material
     * @param amount   amount
     * @param part     body part
     */
    public void contaminate(final MaterialEn material, final int amount, final ClothPartEn part) {
        for (int index = wornM.size() - 1; index >= 0; index--)
            if (wornM.get(index).covers(part)) {
                wornM.get(index).contaminate(material, amount);
                return;
            }
    }
} // Outfit
