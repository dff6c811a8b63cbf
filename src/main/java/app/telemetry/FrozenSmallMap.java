/*
 * SmallSortedMap keyed by field descriptors whose makeImmutable also freezes the lists of repeated
 * fields. Both array entries and overflow entries are wrapped before the map itself is frozen.
 */
package app.telemetry;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FrozenSmallMap<FieldDescriptorType extends DescriptorLite<FieldDescriptorType>> extends SmallSortedMap<FieldDescriptorType, Object> {
    public FrozenSmallMap(int i) {
        super(i, null);
    }

    @Override
    public final void makeImmutable() {
        // Skipped once frozen so lists are not wrapped twice. The wrapping must come before
        // super.makeImmutable, because after that the overflow map is unmodifiable and setting
        // values on its entries would throw.
        if (!this.isImmutable) {
            for (int i = 0; i < getEntryCount(); i++) {
                Map.Entry entry = getEntryAt(i);
                if (((DescriptorLite) entry.getKey()).isRepeated()) {
                    // A repeated field's value is cast to List; a value of any other type throws
                    // ClassCastException here.
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry2 : getOverflowEntries()) {
                if (((DescriptorLite) entry2.getKey()).isRepeated()) {
                    entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
