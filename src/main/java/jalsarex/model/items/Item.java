/*
 * Base game object carrying display data and behaviour flags: a name with optional measure and
 * article, a plural form, a description, an icon and a worth. It also holds states such as static,
 * surface, suppressed, junk, respawn and unique. getName and getPluralName combine the raw name
 * with the measure, and setName and setMeasure also register parser nouns through addNoun.
 * Container reads several flags: it writes uniqueness, purges junk, uses respawn when removing,
 * and uses suppress and surface to gate visibility. verify chains the inherited checks with
 * verifyItem, which renders the look message to detect description problems.
 */
package jalsarex.model.items;

import jalsarex.Debug;
import jalsarex.model.AbsVerify;
import jalsarex.model.GameSpace;
import jalsarex.model.GameTopic;
import jalsarex.model.msg.MsgLookItem;
import jalsarex.parser.dict.Noun;
import jalsarex.text.util.TextBuilder;

/**
 * Item
 */
public class Item
        extends GameTopic {

    private static final long serialVersionUID = 2011102006L;

    /**
     * Measure name (n/a if empty).
     */
    protected String measureNameM;

    /**
     * Measure has article (ie a).
     */
    protected boolean measureArtM;

    /**
     * Plural name.
     * May be null which then defaults to plural
     * of type.
     */
    private String pluralNameM;

    /**
     * Item without any article (a, an, the).
     */
    private boolean noArtM;

    /**
     * Description for player.
     */
    private String descM;

    /**
     * Icon name.
     */
    private String iconNameM;

    /**
     * Can consist of multiple items.<br/>
     * Such as a pair of gloves or knives,
     * just use this singular form and description.
     */
    protected boolean multipleM;

    /**
     * Mark as known to player.
     */
    protected boolean knownM;

    /**
     * Has the item been manipulated, maybe move or opened/closed
     * moved etc ...
     */
    protected boolean manipulatedM;

    /**
     * This is a light source.<br/>
     * Don't idiot proof here.
     */
    protected boolean lightSourceM;

    /**
     * Item is static and can't be removed or transfered
     * to npc person inventory.
     */
    protected boolean staticM;

    /**
     * Item can be hidden under.
     */
    protected boolean surfaceM;

    /**
     * Item should be suppressed.
     * Hidden temporarily and overridden by a suppressing setting
     * such as a container being closed.
     */
    protected boolean suppressM;

    /**
     * Is this item respawnable.
     * This is checked in Container.remove().
     */
    protected boolean respawnM;

    /**
     * Unique item.
     * Set when applying setUniqueness().
     */
    protected boolean uniqueM;

    /**
     * Not for NPC.
     * Especially when wanting unique items
     * which will only be held by the player.
     */
    protected boolean notForNpcM;

    /**
     * Is this item junk?
     * This is ready for removal.
     */
    protected boolean junkM;

    /**
     * Item worth.
     * Used for tradesmen.
     */
    protected int worthM;

    /**
     * Create empty instance with no game space.
     */
    public Item() {
        // empty
    }

    /**
     * Create item with game space set.
     *
     * @param space game space
     */
    public Item(final GameSpace space) {
        setSpace(space);
    }

    public int getWorth() {
        return worthM;
    }

    /**
     * Set the measure name for the item.
     * Unless it is "pair", this is added to the noun
     * list.
     *
     * @param measure measure name for item
     */
    public void setMeasure(final String measure) {
        measureNameM = measure;
        // The measure "pair" is kept out of the noun list, while any other measure, such as "cup",
        // becomes a word the item can be referred to by.
        if (!measureNameM.equals("pair"))
            addNoun(measure);
    } // setMeasure

    /**
     * Set that the measure has an article such as a.
     *
     * @param measureArt true = has article
     */
    public void setMeasureArt(final boolean measureArt) {
        measureArtM = measureArt;
    }

    /**
     * Set the description.<br/>
     * If prefixed with "+" then append to the current description.
     *
     * @param desc description
     */
    public void setDesc(final String desc) {
        // Example: "A jug." followed by "+ It is chipped." gives "A jug. It is chipped."; only the
        // plus is stripped, so any separating space must be part of the appended text.
        if (desc.startsWith("+"))
            descM = (descM == null ? "" : descM) + desc.substring(1);
        else
            descM = desc;
    }

    public void setIconName(final String image) {
        iconNameM = image;
    }

    public void markKnown() {
        knownM = true;
    }

    /**
     * Mark as junk.
     * Ready for clean up.
     *
     * @param junk true = junk
     */
    public void setJunk(final boolean junk) {
        // A junk item is removed by Container.cleanup, which also runs on deactivation and
        // catch-up of the container holding it.
        junkM = junk;
    }

    public void setKnown(final boolean known) {
        knownM = known;
    }

    public void setNoArt(final boolean noArt) {
        noArtM = noArt;
    }

    /**
     * Set whether this item is not for NPC usage.
     *
     * @param notForNpc true = not for NPCs
     * @see #notForNpcM
     */
    public void setNotForNpc(final boolean notForNpc) {
        notForNpcM = notForNpc;
    }

    public void setMultiple(final boolean multiple) {
        multipleM = multiple;
    }

    public void setPluralName(final String plural) {
        pluralNameM = plural;
    }

    public void setLightSource(final boolean lightSource) {
        lightSourceM = lightSource;
    }

    /**
     * Does this item produce light?
     *
     * @return true = can light place up
     */
    public boolean isLightSource() {
        return lightSourceM;
    } // isLightSource

    /**
     * Set the game topic's base name.<br/>
     * If not plural then added noun automatically.
     *
     * @param name game topic's name
     */
    @Override
    public void setName(final String name) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "setName(" + name + ')');
        // The name is stored first. A name ending in "s" is not added as a noun, so "keys" is
        // skipped while "key" is added.
        super.setName(name);
        if (!name.endsWith("s"))
            addNoun(name);
    }

    /**
     * Set uniqueness.
     *
     * @param unique true = set unique
     */
    public void setUnique(final boolean unique) {
        // Normally written by Container.setUniqueness from name counts; a value set here is
        // overwritten on that container's next add or effective remove.
        uniqueM = unique;
    }

    public void markManipulated() {
        manipulatedM = true;
    }

    public void setManipulated(final boolean manipulated) {
        manipulatedM = manipulated;
    }

    /**
     * Set item static.
     * Item can't be removed or transfered to npc person inventory.
     *
     * @param statik item static (and can't be transfered to NPC)
     */
    public void setStatic(final boolean statik) {
        staticM = statik;
    }

    /**
     * Set if this item is suppress.
     *
     * @param suppress true = suppressed
     */
    public void setSuppress(final boolean suppress) {
        // Container.itemsOfTypeVis skips a suppressed item together with its contents, and a
        // suppressed container refuses both puts and views.
        suppressM = suppress;
    } // setSuppress

    /**
     * Can items be hidden underneath this item.
     *
     * @param surface true = permit hiding
     */
    public void setSurface(final boolean surface) {
        // A surface container counts as both seen into and accepting items, whatever its open
        // state.
        surfaceM = surface;
    }

    /**
     * Set if the item is respawning.
     *
     * @param respawn true = is respawning
     */
    public void setRespawn(final boolean respawn) {
        // Read by Container.remove to decide whether to create a respawner for the removed item.
        respawnM = respawn;
    }

    public void setWorth(final int value) {
        worthM = value;
    } // setWorth


    /**
     * Is this item junk?
     * Ready for cleanup.
     *
     * @return true = junk
     */
    public boolean isJunk() {
        return junkM;
    }

    public boolean isKnown() {
        return knownM;
    }

    public boolean isManipulated() {
        return manipulatedM;
    }

    /**
     * Is this item suppress.
     *
     * @return true = suppressed
     */
    public boolean isSuppress() {
        return suppressM;
    } // isSuppress

    /**
     * Can items be hidden underneath this item.
     *
     * @return true = permit hiding
     */
    public boolean isSurface() {
        return surfaceM;
    }

    /**
     * Is unique within the item list?
     *
     * @return true = is unique
     */
    public boolean isUnique() {
        return uniqueM;
    }

    /**
     * Has no article (such as a, an or the)
     *
     * @return true = no article
     */
    public boolean isNoArt() {
        return noArtM;
    }

    /**
     * Is this item not for NPC?
     *
     * @return true = not for NPC usage
     */
    public boolean isNotForNpc() {
        return notForNpcM;
    } // isNotForNpc

    /**
     * Is this item possibily multiple?
     *
     * @return true = is multiple
     */
    public boolean isMultiple() {
        return multipleM;
    }

    /**
     * Is this item respawning?
     *
     * @return true = yes
     */
    public boolean isRespawn() {
        return respawnM;
    }

    /**
     * Get the name.
     *
     * @return name
     */
    @Override
    public String getName() {
        // Without a measure the raw name is returned. Otherwise it builds measure, " of ", an
        // optional article, then the name. Example: measure "cup" with measureArt true gives "cup
        // of an apple" for name "apple" and "cup of a tea" for "tea". The vowel test looks only at
        // the first character and is case-sensitive.
        if (measureNameM == null || measureNameM.isEmpty())
            return nameM;
        final StringBuilder sb = new StringBuilder();
        sb.append(measureNameM).append(" of ");
        if (measureArtM) {
            if ("aeiou".indexOf(nameM.charAt(0)) >= 0)
                sb.append("an ");
            else
                sb.append("a ");
        }
        sb.append(nameM);
        return sb.toString();
    } // getName

    /**
     * Returns the raw config name.
     * This makes no account of measures.
     *
     * @return raw name
     */
    public String getRawName() {
        return nameM;
    }

    /**
     * Get the plural name.<br/>
     * Uses plural name or builds the plural
     * from the measure or name.
     *
     * @return plural name
     */
    public String getPluralName() {
        // Priority is an explicit plural, then the pluralised measure, then the pluralised name.
        // Example: measure "cup" and name "tea" give Noun.plural("cup") + " of tea", without the
        // article that getName may add.
        if (pluralNameM != null && !pluralNameM.isEmpty())
            return pluralNameM;
        if (measureNameM != null && !measureNameM.isEmpty())
            return Noun.plural(measureNameM) + " of " + nameM;
        if (nameM != null && !nameM.isEmpty())
            return Noun.plural(nameM);
        return nameM;
    } // getPluralName

    public String getMeasure() {
        return measureNameM;
    }

    public String getDesc() {
        return descM;
    }

    public boolean hasDesc() {
        return descM != null && !descM.isEmpty();
    }

    public String getIconName() {
        return iconNameM;
    }

    /**
     * Is this item static and can't be removed.
     *
     * @return true = is static
     */
    public boolean isStatic() {
        return staticM;
    }

    /**
     * Split a string at the commas.
     * Items can be split at the commas rather than in a grammar.
     *
     * @param text text to split
     * @return each comma separated item as a string
     */
    @Override
    protected String[] splitCommas(final String text) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "splitCommas(" + text + ')');
        // Splits on every comma and trims each part. Empty text yields one empty string, inner
        // double commas yield empty entries, and trailing empty parts are dropped by String.split.
        final String[] results = text.split(",");

        // clean up
        for (int index = 0; index < results.length; index++)
            results[index] = results[index].trim();
        return results;
    } // splitCommas


    @Override
    public int verify(final AbsVerify parent) {
        final String parentId = (parent == null) ? "root" : parent.debugId();
        if (Debug.isOnFor(this))
            Debug.debug(this, "verify(parent=" + parentId + ") " + debugId());
        int errCount = 0;
        // Each stage returns its own count, so all problems are reported in one pass;
        // Container.verify repeats this chain and adds verifyContainer.
        errCount += verifyGameBase(parent);
        errCount += verifyConcept(parent);
        errCount += verifyItem(parent);
        if (Debug.isOnFor(this) && errCount > 0)
            Debug.debug(this, "verify: " + errCount + " errors in " + debugId()
                    + " of " + parentId);
        return errCount;
    } // verify

    /**
     * Verify item.
     *
     * @param parent parent object
     * @return number of errors
     */
    protected int verifyItem(final AbsVerify parent) {
        final String parentId = (parent == null) ? "root" : parent.debugId();
        int errCount = 0;
        if (Debug.isOnFor(this))
            Debug.debug(this, "verifyItem(parent=" + parentId + ")");

        // check descriptions
        try {
            String desc = getDesc();
            if (desc != null && !desc.isEmpty()) {
                // A non-empty description is rendered through the same look message the player
                // would see, which needs the space and its player. Output containing
                // "TextFormatter" counts as one formatting error.
                final MsgLookItem msg =
                        new MsgLookItem(getSpace().getPlayer(), this);
                final TextBuilder tb = new TextBuilder();
                msg.format(tb);
                desc = tb.toString();
                if (desc.contains("TextFormatter")) {
                    ++errCount;
                    verifyError(parent, "Description format error: " + desc);
                }
            } else {
                ++errCount;
                // An absent or empty description counts as one error by itself.
                verifyError(parent, "No description");
            }
        } catch (final RuntimeException rte) {
            // An exception during rendering is reported, printed and counted as one error.
            ++errCount;
            verifyError(parent, "Description format exception " + rte);
            rte.printStackTrace();
        }

        if (Debug.isOnFor(this) && errCount > 0)
            Debug.debug(this, "verifyItem: " + errCount + " errors in "
                    + debugId() + " of " + parentId);
        return errCount;
    } // verifyItem
} // Item
