/*
 * Rx error action that sends a request's failure to the screen chosen by kind. Only kind 7 is
 * handled.
 */
package app.ui.dialogs;

import app.core.ErrorHandler;
import app.ekey.EkeyFragment;

/**
 * Error callback of a request; kind selects the screen that target is. Kind 7: the QES order
 * (MultiClickListener 2), whose progress overlay is already hidden by the request's doOnTerminate.
 */
public final class ErrorCallback implements rx.functions.Action1<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void call(Throwable error) {
        // Every kind other than 7 throws IllegalArgumentException.
        switch (kind) {
            case 7: {
                // For kind 7, target must be an EkeyFragment, or the cast throws
                // ClassCastException.
                EkeyFragment fragment = (EkeyFragment) target;
                // A refused order (no formresult=addok) arrives as RestCommonException 418.
                ErrorHandler.from(fragment.requireBaseActivity()).handle(error);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown error callback kind " + kind);
        }
    }
}
