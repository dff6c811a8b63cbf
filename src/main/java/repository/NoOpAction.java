/*
 * An Action0 that does nothing, for subscriptions where only the error path matters.
 */
package repository;

public final class NoOpAction implements rx.functions.Action0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call() {
    }
}
