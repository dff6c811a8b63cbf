package app.anr;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// The watchdog thread posts a marker to the main thread and checks once a second whether it has run.
// After four checks in a row without progress, and with no debugger attached, the listener is told
// that the main thread seems to be in ANR.

public class AnrWatchdog {

    /**
     * One second per check, so with four misses in a row the listener fires after roughly four
     * seconds without progress.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Thread watchdogThread = new WatchdogThread();
    public final AtomicBoolean responded = new AtomicBoolean();

    public final AnrListener listener;

    public AnrWatchdog(AnrListener listener) {
        this.listener = listener;
    }

    public interface AnrListener {
        void onAnr();
    }

    public final Runnable markResponded = new Runnable() {
        @Override
        public void run() {
            responded.set(true);
        }
    };

    public class WatchdogThread extends Thread {
        @Override
        public void run() {

            int timeoutCount = 0;
            int phase = 0;

            while (!isInterrupted()) {
                // Posts a new marker only when none is pending, so the main queue never holds more
                // than one marker from this watchdog.
                boolean notifyObservers = (phase == 0);
                if (notifyObservers) {
                    // Signal the main thread to mark responded.
                    responded.set(false);
                    handler.post(markResponded);
                }

                try {
                    Thread.sleep(TIMEOUT_MILLIS);
                } catch (InterruptedException e) {
                    // Interruption during the sleep ends the thread; the loop condition cannot see
                    // it because catching the exception clears the interrupt flag.
                    return;
                }

                // The count must equal exactly 4, so one stall fires the listener once; later
                // misses go past 4 and do not fire again until a response resets the count.
                if (!responded.get()) {
                    // Main thread didn't respond before timeout
                    if (++timeoutCount == 4 && !Debug.isDebuggerConnected()) {
                        // Main thread seems to be in ANR
                        listener.onAnr();
                    }
                    phase = 1; // Don't post again while the earlier marker is still pending.
                } else {
                    timeoutCount = 0;
                    phase = 0;
                }
            }
        }
    }
}
