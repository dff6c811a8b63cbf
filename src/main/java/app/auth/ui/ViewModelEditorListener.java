/*
 * Handles the Go keyboard action for two login screens chosen by kind. Kind 0 asks the
 * CantLoginFragment's view model to restore the password, and any other kind asks the
 * PasswordFragment's view model to log in by password. The owner is stored as Object and cast back
 * on each action, so its type must match the kind.
 */
package app.auth.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.auth.login.LoginViewModel;
import app.ui.base.BaseFragment;

public final class ViewModelEditorListener implements TextView.OnEditorActionListener {

    public final int kind;

    public final Object owner;

    public ViewModelEditorListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result;
        switch (kind) {
            case 0:
                CantLoginFragment cantLoginFragment = (CantLoginFragment) owner;
                String content = "cantLoginFragment";
                // A null owner fails here with an exception naming cantLoginFragment, before the
                // action id is checked.
                Intrinsics.checkNotNullParameter(cantLoginFragment, content);
                // Only IME_ACTION_GO fires the request and returns true
                // to consume it. Other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    LoginViewModel viewModel = cantLoginFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onRestorePasswordClick();
                        result = true;
                    } else {
                        // An unset viewModel throws UninitializedPropertyAccessException rather
                        // than ignoring the action.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    result = false;
                }
                break;
            default:
                // Every kind except 0 casts here, so an owner that is not a PasswordFragment
                // throws ClassCastException on its first action, whatever the action id.
                PasswordFragment passwordFragment = (PasswordFragment) owner;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    LoginViewModel viewModel = passwordFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onLoginByPasswordClick();
                        result = true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    result = false;
                }
        }


        return result;
    }
}
