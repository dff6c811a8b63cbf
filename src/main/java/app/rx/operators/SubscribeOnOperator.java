package app.rx.operators;

/**
 * Subscribes to the source on a worker of the given scheduler.
 * When {@code requestOn} is set, requests that arrive on another thread
 * are scheduled on that worker as well.
 *
 * @param <T> the value type
 */
public final class SubscribeOnOperator<T> implements rx.Observable.OnSubscribe {

    public final rx.Scheduler scheduler;
    public final rx.Observable<T> source;
    public final boolean requestOn;

    public SubscribeOnOperator(rx.Observable<T> source, rx.Scheduler scheduler, boolean requestOn) {
        this.scheduler = scheduler;
        this.source = source;
        this.requestOn = requestOn;
    }

    @Override
    public void call(Object o) {
        rx.Subscriber sub = (rx.Subscriber) o;
        rx.Scheduler.Worker w = scheduler.createWorker();
        SubscribeOnSubscriber<T> s = new SubscribeOnSubscriber<T>(sub, requestOn, w, source);
        // Subscriber and worker are both added to sub before w.schedule(s), so they are registered
        // before call() can run on the worker.
        sub.add(s);
        sub.add(w);
        w.schedule(s);
    }

    public static final class SubscribeOnSubscriber<T> extends rx.Subscriber<T> implements rx.functions.Action0 {
        public final rx.Subscriber<? super T> child;
        public final rx.Scheduler.Worker worker;
        public final boolean requestOn;

        public rx.Observable<T> source;
        public Thread thread;

        public SubscribeOnSubscriber(rx.Subscriber<? super T> sub, boolean requestOn, rx.Scheduler.Worker w, rx.Observable<T> source) {
            this.child = sub;
            this.requestOn = requestOn;
            this.worker = w;
            this.source = source;
        }

        @Override
        public void onNext(T t) {
            child.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // The finally block unsubscribes the worker even when the child throws; onCompleted() does the same.
            try {
                child.onError(e);
            } finally {
                worker.unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
            try {
                child.onCompleted();
            } finally {
                worker.unsubscribe();
            }
        }


        @Override
        public void setProducer(final rx.Producer p) {
            child.setProducer(new rx.Producer() {
                @Override
                public void request(final long n) {
                    // thread stays null until call() runs, so with requestOn a request made before
                    // that is always scheduled on the worker; requests from the subscribing thread
                    // pass straight through.
                    if (requestOn && thread != Thread.currentThread()) {
                        worker.schedule(new rx.functions.Action0() {
                            @Override
                            public void call() {
                                p.request(n);
                            }
                        });
                    } else {
                        p.request(n);
                    }
                }

            });
        }

        /*
         * Runs on the worker and subscribes to the source.
         */
        @Override
        public void call() {
            // Source is cleared once read so this subscriber keeps no reference to it; a second
            // call would reach s.unsafeSubscribe with a null s.
            rx.Observable<T> s = source;
            source = null;
            // Recorded before s.unsafeSubscribe so requests made during subscription on this thread are not
            // rescheduled.
            thread = Thread.currentThread();
            s.unsafeSubscribe(this);
        }
    }
}
