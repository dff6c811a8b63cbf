/*
 * Handles the keyboard action of a login fragment's input field: a Go action starts email login
 * through the fragment's LoginViewModel, which is read when the action arrives rather than when
 * the listener is built.
 */
package app.auth.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.auth.login.LoginViewModel;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public EditorDoneListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LoginFragment loginFragment = this.fragment;

        boolean result;
        // Only IME_ACTION_GO starts the email login and returns true to consume it.
        // Other actions return false.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            LoginViewModel loginViewModel = loginFragment.viewModel;
            if (loginViewModel != null) {
                loginViewModel.onLoginByEmailClick();
                result = true;
            } else {
                // A viewModel that is still null when Go arrives throws
                // UninitializedPropertyAccessException, so the fragment must set it before the
                // field can send that action.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            result = false;
        }
        return result;
    }
}
