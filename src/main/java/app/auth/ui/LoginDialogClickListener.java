/*
 * Reacts to a login dialog button according to kind: kinds 0 and 1 both route to the view model's
 * can't-login handling, and every other kind marks the user data provider active and opens
 * Main2Activity.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.content.Intent;


import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.login.LoginActivity;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final LoginActivity activity;

    public LoginDialogClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                activity.getViewModel().onCantLoginClick();
                break;
            }
            case 1: {
                activity.getViewModel().onCantLoginClick();
                break;
            }
            default: {
                // Any kind other than 0 or 1 lands here, negative values included.
                activity.userDataProvider().setActive(true);
                activity.startActivity(new Intent(activity, Main2Activity.class));
            }
        }
    }
}
