/*
 * Hands out identifiers to items whose identifier is -1, drawing each new value from one shared
 * AtomicLong counter that counts down, so each call takes the next lower value even across
 * threads.
 */
package app.adapter.events;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IIdentifyable;

/**
 * Gives items without an identifier (-1) a unique negative one.
 */
public class IdentifierAssigner<Identifiable extends IIdentifyable> implements IIdDistributor<Identifiable> {

    /**
     * Starts at -2 and is decremented before use, so the first value assigned is -3, the next -4,
     * and so on.
     */
    public final AtomicLong identifierCounter = new AtomicLong(-2);

    @Override
    public List checkIds(List items) {
        // Raw list version: each element is cast to IIdentifyable and changed in place; items
        // already carrying an identifier keep it.
        for (int i = 0, size = items.size(); i < size; i++) {
            IIdentifyable identifiableItem = (IIdentifyable) items.get(i);
            if (identifiableItem.getIdentifier() == -1) {
                identifiableItem.withIdentifier(identifierCounter.decrementAndGet());
            }
        }
        return items;
    }

    @Override
    public Identifiable[] checkIds(Identifiable... items) {
        for (Identifiable item : items) {
            checkId(item);
        }
        return items;
    }

    @Override
    public Identifiable checkId(Identifiable item) {
        if (item.getIdentifier() == -1) {
            item.withIdentifier(nextId(item));
        }
        return item;
    }

    @Override
    public long nextId(Identifiable item) {
        return identifierCounter.decrementAndGet();
    }
}
