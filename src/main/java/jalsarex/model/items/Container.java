/*
 * Holds an ordered list of items, with duplicates allowed, plus an optional purse. Incoming money
 * is merged into the purse, and the purse itself sits in the list as an ordinary item. Every add
 * and effective remove recomputes per-name uniqueness flags. Removed items are handed to a
 * ReSpawner, which is created lazily for the first item flagged respawnable. Visibility queries
 * recurse into nested containers that can be seen into, but never into Animal instances; the open,
 * closeable, transparent, surface and suppress flags decide what can be seen or put in. Time
 * callbacks go to direct children of the matching interface, and cleanup drops junk items,
 * including on deactivation and before catch-up.
 */
package jalsarex.model.items;

import jalsarex.Debug;
import jalsarex.model.AbsVerify;
import jalsarex.model.GameBase;
import jalsarex.model.GameDateTime;
import jalsarex.model.GameSpace;
import jalsarex.model.GameTopic;
import jalsarex.model.act.ActionUser;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.Animal;
import jalsarex.model.chars.Person;
import jalsarex.model.items.spawn.ReSpawner;
import jalsarex.model.msg.MsgList;
import jalsarex.model.time.TimeCatchDeactIf;
import jalsarex.model.time.TimeCatchIf;
import jalsarex.model.time.TimeDayIf;
import jalsarex.model.time.TimeIf;
import jalsarex.text.util.Text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Container of items.<br/>
 * It can also hold money which is kept in an invisible member item 'purse'.
 */
public class Container
        extends Item
        implements TimeCatchDeactIf, CleanupIf, TimeDayIf {

    private static final long serialVersionUID = 2011102603L;

    /**
     * Items inside the container.<br/>
     * The list should not be directly modified.
     */
    protected List<Item> itemsM = new ArrayList<Item>();

    /**
     * Optional purse for the NPC.<br/>
     * This is an invisible member item.
     */
    protected Money purseM;

    /**
     * Is this container closable/lockable?
     */
    protected boolean closeableM;

    /**
     * Is the container open.<br/>
     * See canSeeIn().
     */
    protected boolean openM = true;

    /**
     * Is the container locked?
     */
    protected boolean lockedM;

    /**
     * Is the container transparent.<br/>
     * See canSeeIn().
     */
    protected boolean transparentM;

    /**
     * Item (re)spawner.<br/>
     * Items which have the respawn flag set are added here on removal.
     */
    protected ReSpawner respawnerM;

    /**
     * Create a container with an unset game space.
     */
    public Container() {
        // empty
    }

    /**
     * Create a container with a game space.
     *
     * @param space game space
     */
    public Container(final GameSpace space) {
        // Sets the space before anything else, so a purse created later by createGetPurse gets
        // this space through getSpace().
        setSpace(space);
    }

    /**
     * Add an item.<br/>
     * Duplicates are allowed.<br/>
     * Money is transfered to the purse.
     *
     * @param item item to add (non-null)
     */
    public void add(final Item item) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "add(" + item + ") to " + this);
        // Money never enters the list as itself: a non-zero amount is transferred into the purse,
        // which is created on demand. A zero amount is dropped without creating a purse.
        if (item instanceof Money) {
            final Money newMoney = (Money) item;
            if (!newMoney.isZero())
                newMoney.transfer(createGetPurse());
        } else {
            itemsM.add(item);
            // Recomputed over the whole list on every add, so adding a second item with an
            // existing name clears the unique flag on both.
            setUniqueness();
        }
    }

    /**
     * Collect all actors from this container and
     * containers inside.
     *
     * @param input actors to extend
     * @return input with all actors in container, a new list if input not supplied
     */
    public List<Actor> allActorsDeep(List<Actor> input) {
        // Reusing the caller's list lets the recursion below append to one accumulator. An Actor
        // that is also a Container is collected but not descended into, because the Actor branch
        // is tested first.
        if (input == null)
            input = new ArrayList<Actor>();
        for (final Item item : itemsM)
            if (item instanceof Actor)
                input.add((Actor) item);
            else if (item instanceof Container) {
                final Container cont = (Container) item;
                cont.allActorsDeep(input);
            }
        return input;
    }

    @Override
    public void cleanup() {
        if (Debug.isOnFor(this))
            Debug.debug(this, "cleanup() on " + debugId());
        // An explicit iterator lets junk entries be removed during the walk without a
        // ConcurrentModificationException. Uniqueness flags are not recomputed after this removal.
        final Iterator<Item> iter = itemsM.iterator();
        while (iter.hasNext()) {
            final Item item = iter.next();
            if (item.isJunk())
                iter.remove();
        }
    }

    /**
     * Does the container have the item registered?
     *
     * @param item item
     * @return true = has topic, false = not
     */
    public boolean has(final Item item) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "has(" + item + ") " + this);
        // Checks direct membership only, using the list's equals-based contains; nested containers
        // are not searched, unlike in hasVis.
        return itemsM.contains(item);
    }

    /**
     * Does the container have the item directly
     * or some contained item (within a visible container).
     *
     * @param item item to check
     * @return true = have in the hierachy
     */
    public boolean hasVis(final Item item) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "hasVis(" + item + ") " + this);
        if (itemsM.contains(item))
            return true;
        // Animal containers are never searched. Other containers are searched recursively only
        // when canSeeIn is true, and Composite parts are then checked separately.
        for (final Item inner : itemsM)
            if (inner instanceof Container
                    && !(inner instanceof Animal)) {
                final Container cont = (Container) inner;
                if (cont.canSeeIn() && cont.hasVis(item))
                    return true;
                // This check is reached even when the Composite cannot be seen into, so parts that
                // canSeeParts allows still count. A part that is itself a Container is searched
                // through its own hasVis.
                if (inner instanceof Composite) {
                    final Composite composite = (Composite) inner;
                    if (composite.canSeeParts()) {
                        final List<GameTopic> parts = composite.getParts();
                        if (parts.contains(item))
                            return true;
                        for (final GameTopic part : parts)
                            if (part instanceof Container) {
                                final Container contPart = (Container) part;
                                if (contPart.hasVis(item))
                                    return true;
                            }
                    }
                }
            }
        return false;
    }

    /**
     * Get all items of a given type.
     *
     * @param klass class (interface) to retrieve
     * @return resulting items (maybe empty)
     */
    public List<Item> itemsOfType(final Class klass) {
        final List<Item> results = new ArrayList<Item>();
        // Matches direct children only; isInstance means subclasses and interface implementers of
        // klass match too.
        for (final Item item : itemsM)
            if (klass.isInstance(item))
                results.add(item);
        return results;
    }

    /**
     * Get all items of a given type which are visible (non-suppressed).
     * Peek through open containers at the items inside.
     *
     * @param klass class (interface) to retrieve
     * @return resulting items (maybe empty)
     */
    public List<Item> itemsOfTypeVis(final Class klass) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "itemsOfTypeVis(" + klass.getSimpleName()
                    + ") " + debugId());
        final List<Item> results = new ArrayList<Item>();
        for (final Item item : itemsM) {
            // A suppressed item is skipped together with everything inside it, even if it would
            // match.
            if (item.isSuppress())
                continue;
            if (klass.isInstance(item))
                results.add(item);
            // A matching container is added first and then searched, giving depth-first order.
            // Example: a closed but transparent box holding a key gives [box, key] for Item.class,
            // because canSeeIn is true through transparency.
            if (item instanceof Container
                    && !(item instanceof Animal)) {
                final Container inner = (Container) item;
                if (inner.canSeeIn())
                    results.addAll(inner.itemsOfTypeVis(klass));
            }
        }
        if (Debug.isOnFor(this))
            Debug.debug(this, "itemsOfTypeVis: return "
                    + Text.listNouns(results));
        return results;
    }

    /**
     * Remove an item.
     *
     * @param item item to remove (non-null)
     */
    public void remove(final Item item) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "remove(" + item + ") from " + this);
        // The requested amount is spent out of the purse. For anything other than the player
        // Person, when the passed money item is the purse itself, it is then taken out of the
        // list and the purse field is cleared, so a later money add creates a fresh purse.
        if (item instanceof Money && purseM != null) {
            final Money money = (Money) item;
            purseM.spend(money.getMoney(), money);
            if ((!(this instanceof Person)
                    || !((Person) this).isPlayer()) && item == purseM) {
                itemsM.remove(item);
                purseM = null;
            }
        } else if (itemsM.remove(item)) {
            // Uniqueness and respawn bookkeeping run only when something was actually removed;
            // removing an absent item does nothing.
            setUniqueness();
            // An existing respawner receives every removed item, whatever its respawn flag.
            // Without one, a respawner is created only for an item flagged respawnable.
            if (respawnerM != null)
                respawnerM.done(item);
            else if (item.isRespawn()) {
                respawnerM = new ReSpawner(this);
                respawnerM.done(item);
            }
        }
    }

    /**
     * Recover a respawning item.
     *
     * @param item item to recover (prior to respawning)
     */
    public void recover(final Item item) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "recover(" + item + ") from " + this);
        // The respawner is created lazily, as in getRespawner, so recovery also works on a
        // container that never had one.
        if (respawnerM == null)
            respawnerM = new ReSpawner(this);
        respawnerM.recover(item);
    }

    /**
     * Get the purse.
     * This may be null.
     *
     * @return character's purse, may be null
     */
    public Money getPurse() {
        return purseM;
    }

    /**
     * Get the money purse.<br/>
     * If not present and empty purse created
     * to allow money to be picked up.
     * An initial amount will need to be specified later.
     *
     * @return money purse (non-null)
     */
    public Money createGetPurse() {
        // The purse is created once and also stored in itemsM, so it takes part in uniqueness,
        // cleanup, verification and type queries like any other item. Its id is derived from this
        // container's id when that id already exists; initAfterSpaceId covers an id set later.
        if (purseM == null) {
            if (Debug.isOnFor(this))
                Debug.debug(this, "createGetPurse: creating purse");
            purseM = new Money(getSpace());
            itemsM.add(purseM);
            if (hasId())
                purseM.setId(this, "purse");
        }
        return purseM;
    }

    /**
     * Set any uniqueness for the list.
     * This is for items where there's only one of that type.
     */
    public void setUniqueness() {
        if (Debug.isOnFor(this))
            Debug.debug(this, "setUniqueness()");
        // The first pass records each name in one of three states: absent, seen once (false), or
        // seen more than once (true). Example: for [apple, apple, key], apple maps to true and key
        // to false, so the second pass marks only the key unique.
        final Map<String, Boolean> dups = new HashMap<String, Boolean>();

        for (final Item item : itemsM) {
            // Uses getName, so measure prefixes count: "cup of tea" and "tea" are treated as
            // different names.
            final String name = item.getName();
            final Boolean dual = dups.get(name);
            if (dual == null)
                dups.put(name, false);
            else if (!dual)
                dups.put(name, true);
        }

        for (final Item item : itemsM) {
            final String name = item.getName();
            final Boolean dual = dups.get(name);
            // The first pass put every name of this same list into the map, so dual is found for
            // each item here.
            item.setUnique(!dual);
        }
    } // setUniqueness

    /**
     * Prints each item's toString to standard output, one per line with a dash prefix, without
     * going through the Debug facility.
     */
    public void containerDebug() {
        for (final Item item : itemsM) {
            System.out.println(" - " + item.toString());
        }
    } // containerDebug

    /**
     * Cleanup.<br/>
     * Called when going to inactive.
     */
    @Override
    public void deactivate() {
        if (Debug.isOnFor(this))
            Debug.debug(this, "deactivate()");
        // Deactivation only purges junk; the contained items are not themselves deactivated.
        cleanup();
    } // deactivate

    @Override
    public void catchup(final long from, final long to) {
        if (Debug.isOnFor(this)) {
            final GameDateTime gdt = getSpace().getDateTime();
            Debug.debug(this, "catchup(" + gdt.getDateStr(from) + ", "
                    + gdt.getDateStr(to) + ") Container " + debugId());
        }
        // Junk is purged before forwarding, so discarded items are not caught up. Only direct
        // children implementing TimeCatchIf are called.
        cleanup(); // reset
        for (final Item item : itemsOfType(TimeCatchIf.class)) {
            final TimeCatchIf titem = (TimeCatchIf) item;
            titem.catchup(from, to);
        }
    } // catchup

    @Override
    public void elapse(final int mins, final long time, final MsgList msgs) {
        final GameDateTime gdt = getSpace().getDateTime();
        if (Debug.isOnFor(this))
            Debug.debug(this, "elapse(" + mins + ", " + gdt.getDateStr(time)
                    + ", msgs) Container " + getId());
        // itemsOfType returns a new list, so callbacks that add to or remove from itemsM do not
        // disturb this loop. Children get elapse before the respawner is told the same minutes,
        // time and message list.
        for (final Item item : itemsOfType(TimeIf.class)) {
            final TimeIf titem = (TimeIf) item;
            titem.elapse(mins, time, msgs);
        }
        if (respawnerM != null)
            respawnerM.elapse(mins, time, msgs);
    } // elapse

    @Override
    public void newDay(final int day) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "newDay(" + day + ") " + debugId());
        // Only direct TimeDayIf children receive the day number, iterated over a fresh list from
        // itemsOfType.
        for (final Item item : itemsOfType(TimeDayIf.class)) {
            final TimeDayIf titem = (TimeDayIf) item;
            titem.newDay(day);
        }
    }

    @Override
    public void suggest(final List<ActionUser> list,
                        final List<GameBase> processed) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "suggest(list, processed)");
        // Inherited suggestions come first, then each child not already in processed. This method
        // passes processed down without adding to it, so any marking of visited objects happens in
        // the items' own suggest.
        super.suggest(list, processed);
        for (final Item item : itemsM)
            if (!processed.contains(item))
                item.suggest(list, processed);
    }

    @Override
    public int verify(final AbsVerify parent) {
        final String parentId = (parent == null) ? "root" : parent.debugId();
        if (Debug.isOnFor(this))
            Debug.debug(this, "verify(parent=" + parentId + ") " + debugId());
        int errCount = 0;
        // Error counts from each level are summed, with verifyContainer added after the Item
        // checks, so all problems are reported in one pass rather than stopping at the first.
        errCount += verifyGameBase(parent);
        errCount += verifyConcept(parent);
        errCount += verifyItem(parent);
        errCount += verifyContainer(parent);
        if (Debug.isOnFor(this) && errCount > 0)
            Debug.debug(this, "verify: " + errCount + " errors in " + debugId()
                    + " of " + parentId);
        return errCount;
    } // verify

    /**
     * Can something be put inside?
     * Surfaces always accept items, otherwise the container must be open.
     *
     * @return true = can put in
     */
    public boolean canGetPutIn() {
        // Suppression overrides everything. A surface accepts items even when closed; otherwise
        // isOpen decides, which is also true for any non-closeable container.
        if (isSuppress())
            return false;
        if (isSurface())
            return true;
        return isOpen();
    } // canGetPutIn

    /**
     * Can the inside of the container be seen?
     * Surfaces, open and transparent containers can be seen into.
     *
     * @return true = can see inside
     */
    public boolean canSeeIn() {
        // Same precedence as canGetPutIn, except that transparency also allows seeing in: a closed
        // transparent jar can be seen into but not put into.
        if (isSuppress())
            return false;
        if (isSurface())
            return true;
        return isOpen() || isTransparent();
    } // canSeeIn

    /**
     * Get the respawner, creating it if needed.
     *
     * @return helper (non-null)
     */
    public ReSpawner getRespawner() {
        if (respawnerM == null)
            respawnerM = new ReSpawner(this);
        return respawnerM;
    }

    /**
     * Does this container hold a light source?
     *
     * @return true = has a source
     */
    public boolean hasLightSource() {
        // Checks direct children only. A nested Container counts when its overridden isLightSource
        // is true, which recurses through its visible contents.
        for (final Item item : itemsM)
            if (item.isLightSource())
                return true;
        return false;
    } // hasLightSource

    /**
     * Is this container closeable/lockable?
     *
     * @return true = yes
     */
    public boolean isCloseable() {
        return closeableM;
    } // isCloseable

    /**
     * Is this container empty?
     *
     * @return true = empty
     */
    public boolean isEmpty() {
        return itemsM.isEmpty();
    } // isEmpty

    /**
     * Is this container a light source, or does it hold a visible one?
     * This could be a lamp or candle or a fire.
     *
     * @return true = some light source
     */
    @Override
    public boolean isLightSource() {
        if (lightSourceM)
            return true;
        // Light from the contents shows only when the inside can be seen, so a lamp in a closed,
        // opaque, non-surface chest gives no light.
        return canSeeIn() && hasLightSource();
    } // isLightSource

    /**
     * Is this container locked?
     *
     * @return true = locked, false = unlocked
     */
    public boolean isLocked() {
        return lockedM;
    } // isLocked

    /**
     * Is the container open?
     * Note set unclosable containers are considered open.
     * This allows items to be put inside.
     *
     * @return true = open, false = closed
     */
    public boolean isOpen() {
        // Example: openM false with closeableM false still reports open. setOpen(false) also sets
        // closeableM, so closing always makes the container report closed.
        return openM || !closeableM;
    } // isOpen

    /**
     * Does this container have a respawner?
     *
     * @return true = has respawner
     */
    public boolean isRespawner() {
        return respawnerM != null;
    } // isRespawner

    /**
     * Can the container be seen through?
     * Allows a dirty glass to be seen through or a gauze
     * screen.
     *
     * @return true = see through, false = none
     */
    public boolean isTransparent() {
        return transparentM;
    } // isTransparent

    /**
     * Set if this container is closeable/lockable.
     *
     * @param closeable true = closeable/lockable
     */
    public void setCloseable(final boolean closeable) {
        closeableM = closeable;
    } // setCloseable

    /**
     * Set if the container is locked.
     * A non-closable container then becomes closeable.
     *
     * @param locked true = becomes locked
     */
    public void setLocked(final boolean locked) {
        lockedM = locked;
        // Locking forces closeability but leaves openM untouched; the lock flag itself does not
        // enter isOpen, canSeeIn or canGetPutIn.
        if (locked) {
            closeableM = true;
        }
    } // setLocked

    /**
     * Set initial amount of money to be carried.
     *
     * @param coins amount of money
     */
    public void setMoney(final int coins) {
        // Creates the purse first if needed, so an amount can be set on a container that has none.
        createGetPurse().setMoney(coins);
    } // setMoney

    /**
     * Set if the container is open.
     * A non-closable container then becomes closeable.
     *
     * @param open true = becomes open
     */
    public void setOpen(final boolean open) {
        openM = open;
        if (!open) {
            closeableM = true;
        }
    } // setOpen

    /**
     * Set if the container respawns items.
     *
     * @param respawn true = create a new respawner, false = no change
     */
    public void setRespawner(final boolean respawn) {
        // A false argument leaves any existing respawner in place; true always replaces it with a
        // new one bound to this container.
        if (!respawn)
            return;
        respawnerM = new ReSpawner(this);
    } // setRespawner

    /**
     * Set the respawner.
     *
     * @param respawner respawner object
     */
    public void setRespawner(final ReSpawner respawner) {
        // Accepts null, in which case remove or recover creates a new respawner when next needed.
        respawnerM = respawner;
    }

    /**
     * Set if the container is transparent.
     *
     * @param trans true = transparent
     */
    public void setTransparent(final boolean trans) {
        transparentM = trans;
    } // setTransparent

    @Override
    public void initAfterSpaceId() {
        // The inherited setup runs first, so the container's id is in place before the purse
        // derives its own id from it.
        super.initAfterSpaceId();
        if (purseM != null)
            purseM.setId(this, "purse");
    }

    /**
     * Check the validity of this object.
     *
     * @param parent parent object (room/space)
     * @return count of errors
     */
    protected int verifyContainer(final AbsVerify parent) {
        final String parentId = (parent == null) ? "root" : parent.debugId();
        int errCount = 0;
        if (Debug.isOnFor(this))
            Debug.debug(this, "verifyContainer(parent=" + parentId + ")");
        // Each contained item, the purse included, is verified with this container as parent.
        errCount += verifyEach(this, itemsM);
        if (Debug.isOnFor(this) && errCount > 0)
            Debug.debug(this, "verifyContainer: " + errCount + " errors in "
                    + debugId() + " of " + parentId);
        return errCount;
    } // verifyContainer
} // Container
