/*
 * Builds a click Observable for a non-null view; each subscription installs its own listener
 * through ViewClickEmitter.
 */
package app.view.binding;

import android.view.View;

import rx.Observable;

public final class ViewClicks {

    public static Observable<Void> clicks(View view) {
        if (view == null) throw new NullPointerException("view == null");

        return Observable.create(new ViewClickEmitter(view));
    }

}
