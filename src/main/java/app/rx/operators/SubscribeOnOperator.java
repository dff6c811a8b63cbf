package app.rx.operators;

/**
 * Subscribes to the source on a worker of the given scheduler.
 * When {@code requestOn} is set, requests that arrive on another thread
 * are scheduled on that worker as well.
 *
 * @param <T> the value type
 */
public final class SubscribeOnOperator<T> implements j9.k_2.a_2 {

    public final j9.n_2 scheduler;
    public final j9.k_2<T> source;
    public final boolean requestOn;

    public SubscribeOnOperator(j9.k_2<T> source, j9.n_2 scheduler, boolean requestOn) {
        this.scheduler = scheduler;
        this.source = source;
        this.requestOn = requestOn;
    }

    @Override
    public void b(Object o) {
        j9.q_2 sub = (j9.q_2) o;
        j9.n_2.a_2 w = scheduler.b();
        SubscribeOnSubscriber<T> s = new SubscribeOnSubscriber<T>(sub, requestOn, w, source);
        // Subscriber and worker are both handed to sub.a before w.a(s), so they are registered
        // before call() can run on the worker.
        sub.a.a(s);
        sub.a.a(w);
        w.a(s);
    }

    public static final class SubscribeOnSubscriber<T> extends j9.q_2<T> implements n9.a_2 {
        public final j9.q_2<? super T> child;
        public final j9.n_2.a_2 worker;
        public final boolean requestOn;

        public j9.k_2<T> source;
        public Thread thread;

        public SubscribeOnSubscriber(j9.q_2<? super T> sub, boolean requestOn, j9.n_2.a_2 w, j9.k_2<T> source) {
            this.child = sub;
            this.requestOn = requestOn;
            this.worker = w;
            this.source = source;
        }

        @Override
        public void f(T t) {
            child.f(t);
        }

        @Override
        public void a(Throwable e) {
            // The finally block calls worker.e() even when the child throws; c() does the same.
            try {
                child.a(e);
            } finally {
                worker.e();
            }
        }

        @Override
        public void c() {
            try {
                child.c();
            } finally {
                worker.e();
            }
        }


        @Override
        public void h(final j9.m_2 p) {
            child.h(new j9.m_2() {
                @Override
                public void d(final long n) {
                    // thread stays null until call() runs, so with requestOn a request made before
                    // that is always scheduled on the worker; requests from the subscribing thread
                    // pass straight through.
                    if (requestOn && thread != Thread.currentThread()) {
                        worker.a(new n9.a_2() {
                            @Override
                            public void call() {
                                p.d(n);
                            }
                        });
                    } else {
                        p.d(n);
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
            // call would reach s.x with a null s.
            j9.k_2<T> s = source;
            source = null;
            // Recorded before s.x so requests made during subscription on this thread are not
            // rescheduled.
            thread = Thread.currentThread();
            s.x(this);
        }
    }
}
