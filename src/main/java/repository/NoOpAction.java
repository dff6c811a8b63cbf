package repository;

/**
 * Stateless action whose call() does nothing, so the single shared INSTANCE is enough.
 */
public final class NoOpAction implements n9.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call() {
    }
}
