/*
 * Brings removed respawning items back: a copy of each is put back into the container an hour
 * after it was removed, unless the item was recovered first.
 */
package jalsarex.model.items.spawn;

import jalsarex.model.items.Container;
import jalsarex.model.items.Item;
import jalsarex.model.msg.MsgList;
import jalsarex.model.time.TimeIf;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReSpawner implements TimeIf, Serializable {
    private static final int respawnMinsC = 60;
    private final Container containerM;
    /**
     * Removed items and the time each one respawns.
     */
    private final Map<Item, Long> dueM = new LinkedHashMap<>();

    public ReSpawner(final Container container) {
        containerM = container;
    }

    public void done(final Item item) {
        if (item.isRespawn())
            dueM.put(item, containerM.getSpace().getDateTime().getTime() + respawnMinsC);
    }

    public void recover(final Item item) {
        dueM.remove(item);
    }

    @Override
    public void elapse(final int mins, final long time, final MsgList msgs) {
        final Iterator<Map.Entry<Item, Long>> iter = dueM.entrySet().iterator();
        while (iter.hasNext()) {
            final Map.Entry<Item, Long> due = iter.next();
            if (time >= due.getValue()) {
                iter.remove();
                containerM.add((Item) due.getKey().copy());
            }
        }
    }
} // ReSpawner
