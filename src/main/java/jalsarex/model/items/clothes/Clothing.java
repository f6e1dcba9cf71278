/*
 * A piece of clothing: the body parts it covers and how much of each material soils it.
 */
package jalsarex.model.items.clothes;

import jalsarex.model.GameSpace;
import jalsarex.model.items.Item;
import jalsarex.model.items.MaterialEn;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Clothing extends Item {
    private final List<ClothPartEn> partsM;
    private final Map<MaterialEn, Integer> dirtM = new EnumMap<>(MaterialEn.class);

    public Clothing(final GameSpace space, final ClothPartEn... parts) {
        super(space);
        partsM = List.of(parts);
    }

    public boolean covers(final ClothPartEn part) {
        return partsM.contains(part);
    }

    public void contaminate(final MaterialEn material, final int amount) {
        dirtM.merge(material, amount, Integer::sum);
    }

    public int getContamination(final MaterialEn material) {
        return dirtM.getOrDefault(material, 0);
    }
} // Clothing
