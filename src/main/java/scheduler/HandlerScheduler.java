package scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import j9.n_2;
import j9.r_2;

import java.util.concurrent.TimeUnit;

import rx.exceptions.OnErrorNotImplementedException;

import w9.l;

import z9.e;

public class HandlerScheduler extends n_2 {

    public final Handler handler;

    public HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public n_2.a_2 b() {
        return new HandlerWorker(handler);
    }

    /**
     * Posts tasks to the handler's looper. After e(), new tasks are refused and this worker's
     * pending messages are removed.
     */
    public static class HandlerWorker extends n_2.a_2 {

        public final Handler handler;
        public volatile boolean unsubscribed;
        public final l9.b_2 hook;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
            hook = l9.a_2.b.a();
        }

        @Override
        public r_2 a(n9.a_2 task) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            if (unsubscribed) {
                return e.a;
            }

            hook.getClass();

            ScheduledAction scheduledAction = new ScheduledAction(task, handler);
            Message message = Message.obtain(handler, scheduledAction);
            // Tagging the message with this worker lets e() drop all of its pending messages with
            // removeCallbacksAndMessages(this).
            message.obj = this;
            // The delay is 0 ms, so the task runs on a later pass of the looper, never inline.
            handler.sendMessageDelayed(message, unit.toMillis(0));

            // A second check covers an unsubscribe that raced with posting. In that case the
            // just-posted action is withdrawn.
            if (unsubscribed) {
                handler.removeCallbacks(scheduledAction);
                return e.a;
            }
            return scheduledAction;
        }

        @Override
        public boolean b() {
            return unsubscribed;
        }

        @Override
        public void e() {
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

    }
    public static final class ScheduledAction implements Runnable, r_2 {
        public final n9.a_2 action;
        public final Handler handler;
        public volatile boolean unsubscribed;

        public ScheduledAction(n9.a_2 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public boolean b() {
            return unsubscribed;
        }

        @Override
        public void e() {
            unsubscribed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            Throwable exception = null;
            try {
                action.call();
            } catch (Throwable e) {
                if (e instanceof OnErrorNotImplementedException) {
                    exception = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    exception = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }

                l.f.b().getClass();

                Thread t = Thread.currentThread();
                // Task failures go to the thread's uncaught-exception handler rather than back to
                // the caller. The wrapping message tells whether onError handling was missing.
                t.getUncaughtExceptionHandler().uncaughtException(t, exception);
            }

        }
    }
}
