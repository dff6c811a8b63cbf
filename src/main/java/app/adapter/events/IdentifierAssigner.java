package app.adapter.events;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import w5.j_2;
import w5.k_2;

/**
 * Gives items without an identifier (-1) a unique negative one.
 */
public class IdentifierAssigner<Identifiable extends k_2> implements j_2<Object> {

    /**
     * decrementAndGet runs before the value is used, so the first assigned identifier is -3 and
     * none can equal -1.
     */
    public final AtomicLong identifierCounter = new AtomicLong(-2);

    @Override
    public List a(List items) {
        for (int i = 0, size = items.size(); i < size; i++) {
            k_2 identifiableItem = (k_2) items.get(i);
            // -1 marks an item without an identifier; items that already have one keep it.
            if (identifiableItem.b() == -1) {
                identifiableItem.k(identifierCounter.decrementAndGet());
            }
        }
        return items;
    }
}
