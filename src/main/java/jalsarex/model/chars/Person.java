/*
 * A person: named without an article, in a location, awake or not, wearing clothes, and maybe
 * offering work.
 */
package jalsarex.model.chars;

import jalsarex.model.GameSpace;
import jalsarex.model.items.clothes.Outfit;
import jalsarex.model.loc.Location;
import jalsarex.model.talk.Work;

public class Person extends Animal {
    private final Outfit clothingM = new Outfit();
    private boolean femaleM;
    private Location locationM;
    private ActStateEn stateM = ActStateEn.AWAKE;
    private Work workM;

    public Person(final GameSpace space) {
        super(space);
        setNoArt(true);
    }

    public boolean isPlayer() {
        return getSpace().getPlayer() == this;
    }

    public boolean isFemale() {
        return femaleM;
    }

    public void setFemale(final boolean female) {
        femaleM = female;
    }

    public Outfit getClothing() {
        return clothingM;
    }

    public Location getLocation() {
        return locationM;
    }

    /**
     * Move to a location: out of the old one, which is deactivated, and the new one is caught up.
     * The caller adds the person to the new location.
     *
     * @param location new location
     */
    public void setLocation(final Location location) {
        if (locationM != null) {
            locationM.remove(this);
            locationM.deactivate();
        }
        locationM = location;
        location.catchup();
    }

    public ActStateEn getState() {
        return stateM;
    }

    public void setState(final ActStateEn state) {
        stateM = state;
    }

    public Work getWork() {
        return workM;
    }

    public void setWork(final Work work) {
        workM = work;
    }
} // Person
