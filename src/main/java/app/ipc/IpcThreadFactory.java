/*
 * Enum singleton ThreadFactory: every thread gets one fixed name and inherits its daemon status
 * and priority from its creator.
 */
package app.ipc;

import java.util.concurrent.ThreadFactory;

/**
 * Names the threads of the instance-id executor.
 */
public enum IpcThreadFactory implements ThreadFactory {
    INSTANCE;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "firebase-iid-executor");
    }
}
