/*
 * Lazily creates one main-thread HandlerScheduler and shares it through an AtomicReference.
 */
package scheduler;

import android.os.Looper;

import rx.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class MainScheduler {

    public final Scheduler ms;
    public static final AtomicReference<MainScheduler> INSTANCE = new AtomicReference<MainScheduler>();

    public MainScheduler() {
        rx.android.plugins.RxAndroidSchedulersHook schedulersHook = rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook();
        // Throws NullPointerException if the hook is null.
        schedulersHook.getClass();
        ms = new HandlerScheduler(Looper.getMainLooper());
    }

    public static Scheduler getMainScheduler() {
        // Lock-free lazy init: if two threads race, both may construct an instance, but only the
        // first compareAndSet wins. The loser loops and returns the winner's scheduler.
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
