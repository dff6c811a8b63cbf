/*
 * Provider that returns a new SchedulerProviderImpl on each get; InstanceHolder lazily creates one
 * shared factory.
 */
package app.core;

import javax.inject.Provider;

public final class SchedulerProviderFactory implements Provider {

    public static final class InstanceHolder {
        public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();
    }

    @Override
    public Object get() {
        return new SchedulerProviderImpl();
    }
}
