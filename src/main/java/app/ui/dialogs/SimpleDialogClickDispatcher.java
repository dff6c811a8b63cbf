/*
 * Supplies shared dialog button listeners with an empty onClick, so such a button only closes its
 * dialog; the three constants differ only in type, which onClick does not read.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class SimpleDialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int type;

    public SimpleDialogClickDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // the buttons only close the dialog
    }

    public static final SimpleDialogClickDispatcher BILLING_ACCOUNT = new SimpleDialogClickDispatcher(0);
    public static final SimpleDialogClickDispatcher SECOND_OPTION = new SimpleDialogClickDispatcher(1);
    public static final SimpleDialogClickDispatcher WRITE_US = new SimpleDialogClickDispatcher(2);

}
