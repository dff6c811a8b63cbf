/*
 * Mirrors only the newest inner Observable to the child. Each outer item bumps a shared index,
 * cancels the previous inner and subscribes a SwitchInnerSubscriber tagged with that index. Inner
 * values are queued with their subscriber under the parent lock. drain runs on one thread at a
 * time through the emitting and missed flags, and emits only pairs whose tag still equals the
 * index, within the child's request. Completion waits for the outer source to finish and no inner
 * to be active. With delayError false the first error ends the stream at once; with true, errors
 * are collected and reported at the end.
 */
package app.rx.operators;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.CompositeException;
import rx.internal.operators.NotificationLite;
import rx.internal.util.RxRingBuffer;
import rx.internal.util.atomic.SpscLinkedArrayQueue;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Emits the items of the most recent inner source; items of earlier inner sources are dropped.
 *
 * @param <T> the emitted item type
 */
public final class SwitchOperator<T> implements Observable.Operator {

    public final boolean delayError;

    /**
     * Shared instance with delayError false, typed to Object so callers can cast it to any item
     * type.
     */
    public static final class SwitchOperatorHolder {
        public static final SwitchOperator<Object> INSTANCE = new SwitchOperator<>(false);
    }

    public SwitchOperator(boolean delayError) {
        this.delayError = delayError;
    }

    @Override
    public Object call(final Object c) {
        // The returned SwitchSubscriber receives the outer items; adding it and its arbiter to the
        // child means unsubscribing the child cancels both the outer and the current inner
        // subscription.
        final SwitchSubscriber<T> s = new SwitchSubscriber<T>((Subscriber)c, delayError);
        Subscriber sub = (Subscriber)c;
        sub.add(s);
        
        sub.add(s.arbiter);
        sub.add(Subscriptions.create(new ClearProducerAction(s)));
        sub.setProducer(new ChildRequestProducer(s));
        
        return s;
    }



    public static final class SwitchSubscriber<T> extends Subscriber<Observable<? extends T>> {
        public final Subscriber<? super T> child;
        public final SerialSubscription arbiter;

        public final boolean delayError;

        /**
         * Tag of the newest inner subscriber, incremented once per outer item; an inner whose own
         * index differs is stale.
         */
        public final AtomicLong index;

        /**
         * Each item takes two entries here: the inner subscriber that produced it, then the value.
         */
        public final SpscLinkedArrayQueue<Object> queue;
          

        /**
         * Set once the outer source terminates; volatile because drain reads it outside the lock.
         */
        public volatile boolean done;
        
        /**
         *  接受到的异常
         */
        public Throwable error;
        
        /** Whether the current inner source is still running. Guarded by this. */
        public boolean active;
        /** Guarded by this. */
        public long requested;
        /**
         * 判断是否在内部实现emit参数量操作，不允许并发执行。
         *
         * Guarded by this.
         */
        public boolean emitting;
        /** Set when drain is called while emitting. Guarded by this. */
        public boolean missed;
        /** Guarded by this. */
        public Producer currentProducer;
        
        /**
         * Stored in error after drain takes a non-delayed error, so later addError calls return
         * false.
         */
        public static final Throwable TERMINAL_ERROR = new Throwable("Terminal error");

        public SwitchSubscriber(Subscriber<? super T> child, boolean delayError) {
            this.child = child;
            this.arbiter = new SerialSubscription();
            this.delayError = delayError;
            this.index = new AtomicLong();
            this.queue = new SpscLinkedArrayQueue<Object>(RxRingBuffer.SIZE);
        }


        @Override
        public void onNext(Observable<? extends T> t) {
            // Incrementing before cancelling the old inner makes anything it still sends fail the
            // index check.
            final long id = index.incrementAndGet();
            
            Subscription u = arbiter.get();
            if (u != null) {
                u.unsubscribe();
            }
            
            SwitchInnerSubscriber<T> sub;
            // Setting active before subscribing keeps checkTerminated from completing the child
            // while this inner runs.
            synchronized (this) {
                sub = new SwitchInnerSubscriber<T>(id, this);
                this.active = true;
                this.currentProducer = null;
            }
            
            arbiter.set(sub);
            
            t.unsafeSubscribe(sub);
        }

        @Override
        public void onError(Throwable e) {
            boolean term;
            synchronized (this) {
                // false means a terminal error was already taken, so this one goes to RxJavaHooks.onError
                // instead.
                term = addError(e);
            }
            if (term) {
                done = true;
                drain();
            } else {
                RxJavaHooks.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            done = true;
            drain();
        }
        
        /**
         * With delayError true it ends only when the outer is done, no inner is active and the
         * queue is empty, then reports any collected error; otherwise a non-null err ends it at
         * once and discards queued items, and completion needs the same three conditions.
         */
        public boolean checkTerminated(boolean d, boolean a, Throwable err, SpscLinkedArrayQueue<Object> q, Subscriber<? super T> child, boolean empty) {
            if (delayError) {
                if (d && !a && empty) {
                    if (err != null) {
                        child.onError(err);
                    } else {
                        child.onCompleted();
                    }
                    return true;
                }
            } else {
                if (err != null) {
                    q.clear();
                    child.onError(err);
                    return true;
                } else 
                if (d && !a && empty) {
                    child.onCompleted();
                    return true;
                }
            }
            return false;
        }
        
        public void drain() {
            boolean a;
            long r;
            Throwable e;
            // State is read under the lock and items are emitted outside it; a concurrent caller
            // only sets missed, and the outer loop repeats to cover its work.
            synchronized (this) {
                if (emitting) {
                    missed = true;
                    return;
                }
                emitting = true;
                a = active;
                r = requested;
                e = error;
                // The real error stays in e for delivery, while TERMINAL_ERROR makes any later
                // error go to RxJavaHooks.
                if (e != null && e != TERMINAL_ERROR && !delayError) {
                    error = TERMINAL_ERROR;
                }
            }
            SpscLinkedArrayQueue<Object> q = queue;
            AtomicLong idx = index;
            Subscriber<? super T> child = this.child;
            boolean d = done;
            
            long emitted;
            for (;;) {
                emitted = 0;
                // Emits until r items went out; with r = 2 and three queued pairs, two are sent
                // and one waits for the next request.
                while (emitted != r) {
                    if (child.isUnsubscribed()) {
                        return;
                    }
                    boolean empty = q.isEmpty();
                    if (checkTerminated(d, a, e, q, child, empty)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    SwitchInnerSubscriber<T> sus = (SwitchInnerSubscriber<T>)q.poll();
                    Object o = q.poll();
                    
                    // Nulls are queued as the NotificationLite sentinel and every polled value goes through getValue
                    // before emitting.
                    o = NotificationLite.getValue(o);
                    
                    // Pairs from a replaced inner are dropped and do not count against the
                    // request.
                    if (idx.get() == sus.index) {
                        child.onNext((T)o);
                        emitted++;
                    }
                }
                // A terminal event needs no request, so it is still checked once the request is
                // used up.
                if (emitted == r) {
                    if (child.isUnsubscribed()) {
                        return;
                    }
                    boolean empty = q.isEmpty();
                    if (checkTerminated(done, a, e, q, child, empty)) {
                        return;
                    }
                }
                // Subtracts what was emitted: requested 5 and emitted 3 leaves 2, while
                // Long.MAX_VALUE stays unbounded.
                synchronized (this) {
                    r = requested;
                    if (r != Long.MAX_VALUE) {
                        r -= emitted;
                        requested = r;
                    }
                    // Without missed, drain clears emitting and exits; otherwise it reloads the
                    // latest state and loops again.
                    if (!missed) {
                        emitting = false;
                        return;
                    }
                    missed = false;
                    d = done;
                    a = active;
                    e = error;
                    if (e != null && e != TERMINAL_ERROR && !delayError) {
                        error = TERMINAL_ERROR;
                    }
                }
            }
        }
        
        /**
         * Called under the lock. The first error is stored as is, a second gives
         * CompositeException(e1, e2), and a third copies that list into a new CompositeException
         * of e1, e2, e3. Returns false only once TERMINAL_ERROR is set.
         */
        public boolean addError(Throwable error) {
            Throwable e = this.error;
            if (e == TERMINAL_ERROR) {
                return false;
            }
            if (e == null) {
                this.error = error;
            } else
            if (e instanceof CompositeException) {
                ArrayList<Throwable> list = new ArrayList<Throwable>(((CompositeException) e).getExceptions());
                list.add(error);
                this.error = new CompositeException(list);
            } else {
                this.error = new CompositeException(e, error);
            }
            return true;
        }
    }

    /**
     * Every callback compares its index with parent.index under the parent lock and leaves the
     * shared state alone once a newer inner exists.
     */
    public static final class SwitchInnerSubscriber<T> extends Subscriber<T> {

        public final long index;
        public final SwitchSubscriber<T> parent;

        public SwitchInnerSubscriber(long index, SwitchSubscriber<T> parent) {
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void setProducer(Producer p) {
            long r;
            
            // Only the current inner records its producer, and it requests the whole outstanding
            // amount, for example 5 when requested is 5.
            synchronized (parent) {
                if (parent.index.get() != index) {
                    return;
                }
                r = parent.requested;
                parent.currentProducer = p;
            }
            
            p.request(r);
        }

        @Override
        public void onNext(T t) {
            if (t == null) {
                t = (T) NotificationLite.next(null);
            }
            SwitchSubscriber<T> p = parent;
            // Checking the index and offering under the parent lock keeps stale values out and
            // lets only one thread offer into the single-producer queue at a time.
            synchronized (p) {
                if (p.index.get() != index) {
                    return;
                }
                p.queue.offer(this, t);
            }
            
            p.drain();
        }

        @Override
        public void onError(Throwable e) {
            SwitchSubscriber<T> p = parent;
            boolean term;
            synchronized (p) {
                // Only the current inner's error is recorded and clears active; a replaced inner's
                // error is dropped, though drain still runs.
                if (p.index.get() == index) {
                    term = p.addError(e);
                    p.active = false;
                    p.currentProducer = null;
                } else {
                    term = true;
                }
            }
            
            if (term) {
                p.drain();
            } else {
                RxJavaHooks.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            SwitchSubscriber<T> p = parent;
            synchronized (p) {
                if (p.index.get() != index) {
                    return;
                }
                // Clearing active lets drain complete the child once the outer is done and the
                // queue is empty.
                p.active = false;
                p.currentProducer = null;
            }
            
            p.drain();
        }
        
        
    }
}
