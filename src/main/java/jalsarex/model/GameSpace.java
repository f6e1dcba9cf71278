/*
 * The world: the player, the clock, the objects by id, the factories by name, stored properties
 * and the recovery used when the player passes out. useMins moves time on for a person.
 */
package jalsarex.model;

import jalsarex.Debug;
import jalsarex.factory.FactoryIf;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.RecoveryIf;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameSpace implements Serializable {
    private final Map<String, GameBase> idsM = new LinkedHashMap<>();
    private final Map<String, FactoryIf> factoriesM = new HashMap<>();
    private final Map<String, Object> propsM = new HashMap<>();
    private final GameDateTime dateTimeM = new GameDateTime();
    private IntelPerson playerM;
    private RecoveryIf recoveryM;

    public IntelPerson getPlayer() {
        return playerM;
    }

    public void setPlayer(final IntelPerson player) {
        playerM = player;
    }

    public GameDateTime getDateTime() {
        return dateTimeM;
    }

    /**
     * Get a stored value; when there is none the default is stored and returned.
     *
     * @param key key
     * @param def default value
     * @return stored value
     */
    public Object getProp(final String key, final Object def) {
        return propsM.computeIfAbsent(key, k -> def);
    }

    public void register(final GameBase obj) {
        idsM.put(obj.getId(), obj);
    }

    public GameBase lookup(final String id) {
        return idsM.get(id);
    }

    public List<Location> getLocations() {
        return idsM.values().stream().filter(Location.class::isInstance)
                .map(Location.class::cast).toList();
    }

    public void addFactory(final String name, final FactoryIf factory) {
        factoriesM.put(name, factory);
    }

    public FactoryIf getFactory(final String name) {
        return factoriesM.get(name);
    }

    public RecoveryIf getRecovery() {
        return recoveryM;
    }

    public void setRecovery(final RecoveryIf recovery) {
        recoveryM = recovery;
    }

    /**
     * Spend time: the person's location and its contents elapse, and every location gets
     * newDay when the day changes.
     *
     * @param person person spending the time
     * @param mins   minutes
     * @param msgs   for output
     */
    public void useMins(final Person person, final int mins, final MsgList msgs) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "useMins(" + person.getId() + ", " + mins + ")");
        final int day = dateTimeM.getDay();
        dateTimeM.addMins(mins);
        person.getLocation().elapse(mins, dateTimeM.getTime(), msgs);
        if (dateTimeM.getDay() != day)
            for (final Location loc : getLocations())
                loc.newDay(dateTimeM.getDay());
    }

    /**
     * Verify every location and what it holds.
     *
     * @return number of errors
     */
    public int verify() {
        int errCount = 0;
        for (final Location loc : getLocations())
            errCount += loc.verify(null);
        return errCount;
    }
} // GameSpace
