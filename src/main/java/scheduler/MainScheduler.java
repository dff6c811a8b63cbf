package scheduler;

import android.os.Looper;

import j9.n_2;

import java.util.concurrent.atomic.AtomicReference;

public final class MainScheduler {

    public final n_2 ms;
    public static final AtomicReference<MainScheduler> INSTANCE = new AtomicReference<MainScheduler>();

    public MainScheduler() {
        l9.b_2 schedulersHook = l9.a_2.b.a();
        schedulersHook.getClass();
        ms = new HandlerScheduler(Looper.getMainLooper());
    }

    /**
     * Lazy lock-free singleton. Racing threads may each build an instance, but only the first
     * compareAndSet stores one. The others loop and return that stored scheduler.
     */
    public static n_2 getMainScheduler() {
        while (true) {
            MainScheduler current = INSTANCE.get();
            if (current != null)
                return current.ms;
            MainScheduler instance = new MainScheduler();
            if (INSTANCE.compareAndSet(null, instance))
                return instance.ms;
        }
    }
}
