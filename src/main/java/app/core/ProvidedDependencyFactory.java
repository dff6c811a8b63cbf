/*
 * Provider that returns a new ProvidedDependency on each get; InstanceHolder lazily creates one
 * shared factory.
 */
package app.core;

import javax.inject.Provider;

public final class ProvidedDependencyFactory implements Provider {

    public static final class InstanceHolder {
        public static final ProvidedDependencyFactory INSTANCE = new ProvidedDependencyFactory();
    }

    @Override
    public Object get() {
        return new ProvidedDependency();
    }
}
