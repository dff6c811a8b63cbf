/*
 * Abstract binding for the login screen. It holds the demo, login and register buttons, the phone
 * input, the included progress-bar binding and a LoginViewModel, which subclasses apply in
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.login.LoginViewModel;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {
  public final Button demoButton;

  public final Button loginButton;

  public final Button registerButton;

  public final AppCompatEditText phoneEdit;

  /**
   * Nested binding for the included progress-bar layout, with its own views and dirty state.
   */
  public final ProgressBarBinding progressBar;

  public LoginViewModel mViewModel;

  /**
   * Returns the last model given to setViewModel, or null before the first call.
   */
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityLoginContent, Button demoButton,
      Button loginButton, Button registerButton,
      AppCompatEditText phoneEdit, ImageView ivLogo,
      ProgressBarBinding progressBar,
      FormFieldTextInputLayout tilLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demoButton = demoButton;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.phoneEdit = phoneEdit;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
