/*
 * Runs RxJava 1 tasks on an Android Looper by posting them through a Handler. Each worker shares
 * the scheduler's single handler but tags its messages with itself, so unsubscribing one worker
 * removes only its own pending tasks. Every task is passed through the RxAndroid schedulers hook
 * and wrapped in a ScheduledAction that can be cancelled on its own. Any exception the task throws
 * is reported to the RxJava error handler and then to the thread's uncaught-exception handler.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.TimeUnit;

import rx.exceptions.OnErrorNotImplementedException;

import rx.plugins.RxJavaPlugins;

import rx.subscriptions.Subscriptions;

public class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    /**
     * Each call returns a new worker with its own unsubscribed flag, but all of them post to the
     * same handler.
     */
    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /**
     * Posts tasks to the handler's looper. After unsubscribe(), new tasks are refused and this worker's
     * pending messages are removed.
     */
    public static class HandlerWorker extends Scheduler.Worker {

        public final Handler handler;
        public volatile boolean unsubscribed;
        /**
         * Read once when the worker is created, so a hook registered later does not affect this
         * worker.
         */
        public final rx.android.plugins.RxAndroidSchedulersHook hook;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
            hook = rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook();
        }

        @Override
        public Subscription schedule(Action0 task) {
            return schedule(task, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(Action0 task, long delayTime, TimeUnit unit) {
            if (unsubscribed) {
                return Subscriptions.unsubscribed();
            }

            task = hook.onSchedule(task);

            ScheduledAction scheduledAction = new ScheduledAction(task, handler);
            Message message = Message.obtain(handler, scheduledAction);
            // Tagging the message with this worker lets unsubscribe() drop all of its pending messages with
            // removeCallbacksAndMessages(this).
            message.obj = this;
            // Even a delay of 0 runs the task on a later pass of the looper, never inline.
            handler.sendMessageDelayed(message, unit.toMillis(delayTime));

            // Checked again after posting because unsubscribe() may run on another thread between
            // the first check and sendMessageDelayed. Its removeCallbacksAndMessages could then
            // miss the new message, so the message is removed here instead.
            if (unsubscribed) {
                handler.removeCallbacks(scheduledAction);
                return Subscriptions.unsubscribed();
            }
            return scheduledAction;
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

    }
    public static final class ScheduledAction implements Runnable, Subscription {
        public final Action0 action;
        public final Handler handler;
        public volatile boolean unsubscribed;

        public ScheduledAction(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            // Removes only this action's pending message, leaving the worker's other queued tasks
            // in place.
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

                // The error goes to the RxJava plugin handler first and then to the current
                // thread's uncaught-exception handler, so a failing task is not swallowed on the
                // looper thread.
                RxJavaPlugins.getInstance().getErrorHandler().handleError(exception);

                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(t, exception);
            }

        }
    }
}
