/*
 * Adapter with two entry points. call treats target as a Kotlin Function1, and showError treats it
 * as a RevenueStatsLoader. kind is stored but neither method reads it.
 */
package app.ui.dialogs;

import app.core.ErrorHandler;
import app.kkm.ui.RevenueStatsLoader;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/**
 * As a Func1 (call) the target is a Kotlin function, e.g. kind 4 maps a statistics response with
 * RevenueStatsMapper. As an error action (showError) kind 13 shows a failed revenue load of a
 * RevenueStatsLoader on its screen.
 */
public final class ActionFunction implements Func1 {
    public final Object target;
    public final int kind;

    public ActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call(Object obj) {
        // target must be a Function1 here, or the cast throws ClassCastException. The result is
        // returned unchanged.
        Function1 function = (Function1) this.target;
        return function.invoke(obj);
    }

    public void showError(Object error) {
        // target must be a RevenueStatsLoader here. The error is handled on the activity of its
        // screen, and error must be a Throwable.
        RevenueStatsLoader loader = (RevenueStatsLoader) this.target;
        new ErrorHandler(loader.screen.requireBaseActivity(), null).handle((Throwable) error);
    }
}
