/*
 * Provider handing back the one instance passed at construction on every get call.
 */
package app.inject;

public final class InstanceProvider<T> implements javax.inject.Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
