package app.auth.ui;

import android.text.Editable;

import androidx.lifecycle.Observer;

import c7.j_2;

import j7.o_2;

import app.core.ErrorHandler;
import ofd.first.businesshelper.ui.login.PinActivity;

/**
 * Kind 0 mirrors the PIN string into pinInput. Every other kind treats the value as a Throwable
 * and passes it to ErrorHandler.
 */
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
                PinActivity.Companion companion = PinActivity.Companion;
                j_2.e(activity, "this$0");
                // A null string leaves the field unchanged.
                if (charsetName != null) {
                    String currentText = String.valueOf(activity.getViewBinding2().pinInput.getText());
                    // The length difference picks the edit. "12" to "123" appends, and "12" to "1"
                    // deletes the last character. Equal lengths change nothing, even if the
                    // characters differ, and any other gap replaces the whole text.
                    switch (charsetName.length() - currentText.length()) {
                        case 1:
                            activity.getViewBinding2().pinInput.append(String.valueOf(o_2.E(charsetName)));
                            break;
                        case -1:
                            Editable text = activity.getViewBinding2().pinInput.getText();
                            if (text != null) {
                                text.delete(text.length() - 1, text.length());
                                break;
                            }
                            break;
                        case 0:
                            break;
                        default:
                            activity.getViewBinding2().pinInput.setText(charsetName);
                    }
                }
                // This return keeps kind 0 out of the error path below.
                return;
        }

        Throwable exception = (Throwable) result;
        PinActivity.Companion companion = PinActivity.Companion;
        PinActivity pinActivity = this.activity;
        j_2.e(pinActivity, "this$0");
        ErrorHandler handler = new ErrorHandler(pinActivity, null);
        j_2.d(exception, "it");
        handler.handle(exception);
    }
}
