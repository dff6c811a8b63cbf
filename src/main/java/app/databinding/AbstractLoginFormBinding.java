/*
 * Declares the login form's views, including a nested progress-bar binding, and the LoginViewModel
 * variable; a concrete subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.login.LoginViewModel;

public abstract class AbstractLoginFormBinding extends ViewDataBinding
{
    public final Button primaryButton;
    public final ConstraintLayout rootLayout;
    public final ImageView logoView;
    /**
     * Binding of the included progress layout, so its views are reached through this object rather
     * than as direct fields.
     */
    public final ProgressBarBinding progressInclude;
    public final TextView titleView;
    /**
     * Returned unchanged by getViewModel and stays null until a model is assigned to it.
     */
    public LoginViewModel mViewModel;
    
    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }
    
    public AbstractLoginFormBinding(final Object o, final View view, final int n, final ConstraintLayout rootLayout, final Button primaryButton, final ImageView logoView, final ProgressBarBinding progressInclude, final TextView textView, final TextView textView2) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.logoView = logoView;
        this.progressInclude = progressInclude;
        this.titleView = textView;
    }
    
    public abstract void setViewModel(final LoginViewModel p0);
}
