/*
 * Backpressure side of a switch operator: the child's requests are added to the switch's running
 * count, forwarded to the current inner producer and followed by a drain.
 */
package app.rx.operators;

import rx.Producer;
import rx.internal.operators.BackpressureUtils;

/**
 * The child's producer: adds the child's requests to the switch's count, passes them to the
 * current inner producer and drains (OperatorSwitch's childRequested).
 */
public final class ChildRequestProducer implements Producer {
    public final SwitchOperator.SwitchSubscriber<?> parent;

    public ChildRequestProducer(SwitchOperator.SwitchSubscriber<?> parent) {
        this.parent = parent;
    }

    @Override
    public void request(long n) {
        // A zero request changes nothing. A negative one throws.
        if (n > 0L) {
            Producer producer;
            // The producer is read and the count raised under one lock on parent, the same monitor
            // ClearProducerAction takes. addCap saturates, so requested = Long.MAX_VALUE - 1 plus
            // 5 stays Long.MAX_VALUE.
            synchronized (parent) {
                producer = parent.currentProducer;
                parent.requested = BackpressureUtils.addCap(parent.requested, n);
            }
            // The producer is called after the lock is released. It may be null before any inner
            // source has set one, and then the count alone carries the demand.
            if (producer != null) {
                producer.request(n);
            }
            parent.drain();
        } else if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 expected but it was " + n);
        }
    }
}
