/*
 * Supplies shared dialog button listeners whose onClick does nothing, so a button given one of
 * them only closes its dialog; the five constants differ only in type, which onClick never reads.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class AlertButtonDispatcher implements DialogInterface.OnClickListener {

    public final int type;

    public AlertButtonDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // the buttons only close the dialog
    }

    public static final AlertButtonDispatcher BILLING_ACCOUNT = new AlertButtonDispatcher(0);
    public static final AlertButtonDispatcher LOGIN_FIRST = new AlertButtonDispatcher(1);
    public static final AlertButtonDispatcher LOGIN_SECOND = new AlertButtonDispatcher(2);
    public static final AlertButtonDispatcher ABOUT_INFO = new AlertButtonDispatcher(3);
    public static final AlertButtonDispatcher DEFAULT_OPTION = new AlertButtonDispatcher(4);

}
