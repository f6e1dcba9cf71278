/*
 * The space's stored properties and its time: the clock, elapse, newDay, and deactivate and
 * catchup as a person moves between places.
 */
package jalsarex.model;

import jalsarex.model.chars.Person;
import jalsarex.model.items.Container;
import jalsarex.model.items.Item;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgList;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tests check GameSpace's stored properties and how its clock hands time to the places a person
 * stays in or leaves. Clock is a container that logs each elapse, newDay and catchup call it gets,
 * and place builds a location holding given items. The time test moves a person between two such
 * places, spends minutes through useMins, and compares each clock's log with the exact order of
 * calls expected.
 */
class GameSpaceTest {
    private final GameSpace space = new GameSpace();

    /**
     * Records the time calls it gets.
     */
    private static class Clock extends Container {
        /**
         * Each entry is the call name followed by its arguments, so an expected list pins down
         * both the values and the order of the calls.
         */
        final List<String> callsM = new ArrayList<>();

        Clock(final GameSpace space) {
            super(space);
        }

        @Override
        public void elapse(final int mins, final long time, final MsgList msgs) {
            callsM.add("elapse " + mins + " " + time);
        }

        @Override
        public void newDay(final int day) {
            callsM.add("day " + day);
        }

        @Override
        public void catchup(final long from, final long to) {
            callsM.add("catchup " + from + " " + to);
        }
    }

    private Location place(final String id, final Item... items) {
        final Location loc = new Location(space);
        loc.setId(id);
        for (final Item item : items)
            loc.add(item);
        return loc;
    }

    @Test
    void getPropKeepsTheDefaultItReturned() {
        final List<String> visits = new ArrayList<>();
        assertSame(visits, space.getProp("visits", visits));
        // The second default is ignored because the first call stored its default, so getProp
        // hands back the first list again.
        assertSame(visits, space.getProp("visits", new ArrayList<>()));
    }

    @Test
    void timeReachesPlacesAsThePersonMoves() {
        final Clock hereClock = new Clock(space);
        final Clock thereClock = new Clock(space);
        final Item rag = new Item(space);
        rag.setJunk(true);
        final Item sock = new Item(space);
        sock.setJunk(true);
        final Location here = place("here", hereClock, rag);
        final Location there = place("there", thereClock, sock);
        final Person person = new Person(space);
        person.setLocation(here);
        here.add(person);
        // The expected 540 after 60 minutes means the clock started at 480, which is also the end
        // of hereClock's first logged catchup.
        space.useMins(person, 60, new MsgList());
        assertEquals(540, space.getDateTime().getTime());
        person.setLocation(there);
        there.add(person);
        // The test expects junk items to be gone from both places once the person has moved: the
        // place that was left and the place that was entered.
        assertFalse(here.has(rag));
        assertFalse(there.has(sock));
        space.useMins(person, 1000, new MsgList());
        // 540 + 1000 gives 1540 minutes; day 2 begins at 1440, so 100 minutes into it reads as
        // 01:40.
        assertEquals("day 2 01:40", space.getDateTime().getDateStr(space.getDateTime().getTime()));
        person.setLocation(here);
        // hereClock caught up to 480, got the live 60-minute elapse, still got the new day while
        // the person was away, and on return caught up from 540 to 1540.
        assertEquals(List.of("catchup 0 480", "elapse 60 540", "day 2", "catchup 540 1540"), hereClock.callsM);
        // thereClock caught up to 540 on arrival and then got the 1000 minutes as a live elapse
        // ending at 1540.
        assertEquals(List.of("catchup 0 540", "elapse 1000 1540", "day 2"), thereClock.callsM);
    }
} // GameSpaceTest
