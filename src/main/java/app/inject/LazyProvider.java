/*
 * Memoizing provider: the first get calls the wrapped delegate under a lock, stores the result,
 * then drops the delegate, and later calls read the stored value without locking. A sentinel
 * object marks the not-yet-computed state, so a null result is cached too.
 */
package app.inject;

public final class LazyProvider<T> implements javax.inject.Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Accepts a result only if nothing was stored yet or the very same object was stored.
     */
    public static Object checkReentrant(Object current, Object created) {
        if (current == UNINITIALIZED || current == created) {
            return created;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current
                + " & " + created + ". This is likely due to a circular dependency.");
    }

    @Override
    public T get() {
        Object result = this.instance;
        // The volatile read skips the lock once a value is set; the second read inside the lock
        // catches a value stored meanwhile.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // A recursive get() may already have stored a different value
                    checkReentrant(this.instance, result);
                    this.instance = result;
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
