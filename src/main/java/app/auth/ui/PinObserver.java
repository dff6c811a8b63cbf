/*
 * Observes values for PinActivity: kind 0 mirrors a PIN string into the input field, and every
 * other kind treats the value as a Throwable and passes it to an ErrorHandler built on the
 * activity.
 */
package app.auth.ui;

import android.text.Editable;

import androidx.lifecycle.Observer;


import kotlin.text.StringsKt;

import app.core.ErrorHandler;
import ofd.first.businesshelper.ui.login.PinActivity;

public final class PinObserver implements Observer {

    public final int kind;

    public final PinActivity activity;

    public PinObserver(PinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        switch (kind) {
            case 0:
                PinActivity activity = this.activity;
                String charsetName = (String) result;
                if (charsetName != null) {
                    String currentText = String.valueOf(activity.getViewBinding().pinInput.getText());
                    // The length difference picks the edit. With field "12" and value "123" the
                    // difference is 1, so only '3' is appended. With value "1" it is -1, so the
                    // last character is deleted. A gap of two or more replaces the whole text.
                    switch (charsetName.length() - currentText.length()) {
                        case 1:
                            activity.getViewBinding().pinInput.append(String.valueOf(StringsKt.last(charsetName)));
                            break;
                        case -1:
                            Editable text = activity.getViewBinding().pinInput.getText();
                            if (text != null) {
                                text.delete(text.length() - 1, text.length());
                                break;
                            }
                            break;
                        // Equal lengths leave the field as it is, and a null value skips all
                        // edits.
                        case 0:
                            break;
                        default:
                            activity.getViewBinding().pinInput.setText(charsetName);
                    }
                }
                return;
        }

        Throwable exception = (Throwable) result;
        PinActivity pinActivity = this.activity;
        ErrorHandler handler = new ErrorHandler(pinActivity, null);
        handler.handle(exception);
    }
}
