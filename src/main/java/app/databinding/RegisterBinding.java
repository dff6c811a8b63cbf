/*
 * Abstract binding for a screen driven by a LoginViewModel. It holds primary and secondary
 * buttons, an input field, a logo, header and footer texts and the included progress-bar binding.
 * Subclasses apply the model in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.login.LoginViewModel;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public abstract class RegisterBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final AppCompatEditText inputEdit;

  public final ImageView logoImage;

  /**
   * Binding of the included progress-bar layout, with its own views and dirty state.
   */
  public final ProgressBarBinding progressBar;

  public final TextView headerView;

  public final TextView footerView;

  public LoginViewModel mViewModel;

  /**
   * Returns the model last stored in mViewModel, or null until one is set.
   */
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public RegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityLoginContent,
      Button primaryButton, Button secondaryButton,
      AppCompatEditText inputEdit, ImageView logoImage,
      ProgressBarBinding progressBar,
      FormFieldTextInputLayout inputLayout, TextView headerView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputEdit = inputEdit;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.headerView = headerView;
    this.footerView = footerView;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
