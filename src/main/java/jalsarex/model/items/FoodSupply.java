/*
 * Offers a consume action from a private ItemSupply to a person. When the supply is available,
 * suggest builds a drink or eat ActionUser labelled with the verb and the item name. Every other
 * public method forwards directly to the same ItemSupply, so the item and quantities are
 * configured through this wrapper.
 */
package jalsarex.model.items;

import jalsarex.Debug;
import jalsarex.model.GameBase;
import jalsarex.model.GameSpace;
import jalsarex.model.act.ActionConsumeSupply;
import jalsarex.model.act.ActionUser;
import jalsarex.model.act.SuggestActionsIf;
import jalsarex.model.chars.Person;
import jalsarex.parser.helper.DrinkHelper;
import jalsarex.parser.helper.EatHelper;
import jalsarex.parser.helper.VerbHelperIf;

import java.util.List;

/**
 * Food supply.
 * Just a wrapper around ItemSupply so that it can
 * suggest actions.
 */
public class FoodSupply
        extends Item
        implements SuggestActionsIf {

    /**
     * Created with the FoodSupply and never replaced; each ActionConsumeSupply built in suggest
     * receives this same object.
     */
    private final ItemSupply supplyM = new ItemSupply();

    /**
     * Constructor without game space set.
     */
    public FoodSupply() {
        // empty
    }

    /**
     * Constructor with game space.
     *
     * @param space game space
     */
    public FoodSupply(final GameSpace space) {
        super(space);
    }

    @Override
    public void suggest(final List<ActionUser> list,
                        final List<GameBase> processed) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "suggest(list, processed)");
        super.suggest(list, processed);
        // An unavailable supply adds nothing beyond the inherited suggestions.
        if (!supplyM.isAvailable())
            return;
        // The first entry of processed is taken as the acting object, so processed must be
        // non-empty here; suggestions are offered only when that entry is a Person.
        final GameBase first = processed.get(0);
        if (Debug.isOnFor(this))
            Debug.debug(this, "suggest: first=" + first.debugId());
        if (!(first instanceof Person))
            return;
        final Person person = (Person) first;
        final Consumable item = supplyM.getItem();
        final boolean fluid = item.isFluid();
        // A fluid item selects the drink helper and verb, anything else the eat ones. Example: a
        // fluid item named water gives the label "Drink water".
        final VerbHelperIf helper =
                fluid ? DrinkHelper.instanceC : EatHelper.instanceC;
        final ActionConsumeSupply action =
                new ActionConsumeSupply(person, this, supplyM);
        final ActionUser suggestion = new ActionUser(action, helper);
        final String verb = fluid ? "Drink" : "Eat";
        final String name = item.getName();
        final String button = verb + ' ' + name;
        // The same label serves as both the suggestion name and its button text, and getName
        // includes any measure of the consumable.
        suggestion.setName(button);
        suggestion.setButName(button);
        list.add(suggestion);
    } // suggest

    // forwards all to supply

    /**
     * Refill the supply.
     */
    public void refill() {
        if (Debug.isOnFor(this))
            Debug.debug(this, "refill()");
        // Each forwarding method here logs only when debugging is on for this object, then
        // delegates unchanged to the shared supply.
        supplyM.refill();
    }

    /**
     * Refill the supply with a given amount.
     *
     * @param qty amount to refill
     */
    public void refill(final int qty) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "refill(" + qty + ')');
        supplyM.refill(qty);
    }

    /**
     * Get the supply item.
     * Maybe null.
     *
     * @return item, maybe null
     * @see #isAvailable
     */
    public Consumable getItem() {
        return supplyM.getItem();
    }

    /**
     * Get the quantity remaining.
     *
     * @return quantity remaining
     * @see #isAvailable
     */
    public int getQty() {
        return supplyM.getQty();
    }

    /**
     * Get the maximum quantity.
     *
     * @return max quantity
     */
    public int getQtyMax() {
        return supplyM.getQtyMax();
    }

    /**
     * Does an item exist and some quantity
     * of it left?
     *
     * @return true = has item and quantity
     */
    public boolean isAvailable() {
        return supplyM.isAvailable();
    }

    /**
     * Is this infinite/inexhaustible?
     *
     * @return true = infinite supply
     */
    public boolean isInfinite() {
        return supplyM.isInfinite();
    }

    /**
     * Set if this supply is infinite/inexhaustible.
     *
     * @param value true = is inexhaustible
     */
    public void setInfinite(final boolean value) {
        supplyM.setInfinite(value);
    }

    /**
     * Set the supply item.
     *
     * @param item supply item
     */
    public void setItem(final Consumable item) {
        supplyM.setItem(item);
    }

    /**
     * Set the quantity supply.
     *
     * @param qty quantity
     */
    public void setQty(final int qty) {
        supplyM.setQty(qty);
    }

    /**
     * Set the maximum quantity.
     *
     * @param qty max quantity
     */
    public void setQtyMax(final int qty) {
        supplyM.setQtyMax(qty);
    }
    // gets and sets end
} // FoodSupply
