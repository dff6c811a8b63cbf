/*
 * Unsubscribe hook that drops the switch's reference to its current inner producer.
 */
package app.rx.operators;

import rx.functions.Action0;

/**
 * Run when the child unsubscribes: forgets the current inner producer (OperatorSwitch's
 * clearProducer).
 */
public final class ClearProducerAction implements Action0 {
    public final SwitchOperator.SwitchSubscriber<?> parent;

    public ClearProducerAction(SwitchOperator.SwitchSubscriber<?> parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        // Takes the same lock as ChildRequestProducer, so a request never reads a half-cleared
        // producer.
        synchronized (parent) {
            parent.currentProducer = null;
        }
    }
}
