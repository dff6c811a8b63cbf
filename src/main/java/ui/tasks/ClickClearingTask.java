package ui.tasks;

import android.os.Looper;

import j9.r_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.view.binding.ClickDisposable;

/**
 * Subclasses must be ClickDisposable, otherwise the casts in e() throw ClassCastException.
 */
public abstract class ClickClearingTask implements r_2 {

    public final AtomicBoolean executed = new AtomicBoolean();

    @Override
    public final boolean b() {
        return executed.get();
    }

    // Detaches the click listener once, always on the main thread.
    @Override
    public final void e() {
        // compareAndSet lets only the first call detach. From then on b() reports true, even
        // before a posted detach has run.
        if (executed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ((ClickDisposable) this).emitter.view.setOnClickListener(null);
                return;
            }
            m9.a_2.a().b().a(new n9.a_2() {
                @Override
                public void call() {
                    ((ClickDisposable) ClickClearingTask.this).emitter.view.setOnClickListener(null);
                }
            });
        }
    }
}
