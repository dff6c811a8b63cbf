package app.view.binding;

import android.view.View;

import j9.Observable;

import w9.i_2;

public final class ViewClicks {

    public static Observable<Void> clicks(View view) {
        // A null view fails here at call time, not later at subscription.
        if (view == null) throw new NullPointerException("view == null");

        return new Observable<>(i_2.b(new ViewClickEmitter(view)));
    }

}
