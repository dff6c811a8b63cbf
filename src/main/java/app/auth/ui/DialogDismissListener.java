package app.auth.ui;

import android.content.DialogInterface;

import app.settings.ExitDialogFragment;
import ofd.first.businesshelper.ui.login.LoginActivity;
import ofd.first.businesshelper.ui.login.PinActivity;

/**
 * Kinds 0 to 3 are shared through the four constants below. Any other kind takes the default
 * branch.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public static final app.auth.ui.DialogDismissListener LOGIN_CANCEL = new app.auth.ui.DialogDismissListener(0);

    public static final app.auth.ui.DialogDismissListener LOGIN_RETRY = new app.auth.ui.DialogDismissListener(1);

    public static final app.auth.ui.DialogDismissListener PIN_CONFIRM = new app.auth.ui.DialogDismissListener(2);

    public static final app.auth.ui.DialogDismissListener PIN_DEFAULT = new app.auth.ui.DialogDismissListener(3);

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every branch only reads a constant, so a click does nothing beyond the dialog's own
        // button handling.
        switch (kind) {
            case 0:
                LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                break;
            case 1:
                LoginActivity.Companion loginCompanion2 = LoginActivity.Companion;
                break;
            case 2:
                PinActivity.Companion companion = PinActivity.Companion;
                break;
            default:
                ExitDialogFragment.Companion exitCompanion = ExitDialogFragment.Companion;
        }
    }
}
