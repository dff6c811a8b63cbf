package app.auth.ui;

import android.content.DialogInterface;


/**
 * Kinds 0 to 3 are shared through the four constants below; a click of any kind only closes the
 * dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public static final DialogDismissListener LOGIN_CANCEL = new DialogDismissListener(0);

    public static final DialogDismissListener LOGIN_RETRY = new DialogDismissListener(1);

    public static final DialogDismissListener PIN_CONFIRM = new DialogDismissListener(2);

    public static final DialogDismissListener PIN_DEFAULT = new DialogDismissListener(3);

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A click does nothing beyond the dialog's own button handling.
    }
}
