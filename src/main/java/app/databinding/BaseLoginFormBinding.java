/*
 * Holds the login form's views: the email field and its layout, the remember switch, the sign-up
 * text, the login button and the toolbar. The constructor's parameter names differ from the field
 * names: btn becomes loginButton, input becomes emailInput, loginFormEmail becomes emailLayout,
 * loginSwitch becomes rememberSwitch and loginTvSignup becomes registerText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLoginFormBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    @NonNull
    public final ofd.first.businesshelper.utils.FormFieldTextInputLayout emailLayout;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rememberSwitch;
    @NonNull
    public final android.widget.TextView registerText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;


    public BaseLoginFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button btn
        , android.view.View container
        , androidx.appcompat.widget.AppCompatEditText input
        , androidx.appcompat.widget.SwitchCompat loginSwitch
        , ofd.first.businesshelper.utils.FormFieldTextInputLayout loginFormEmail
        , androidx.appcompat.widget.Toolbar loginToolbar
        , android.widget.TextView loginTvSignup
        , android.widget.TextView tv1
    ) {
        // The container and tv1 arguments are taken but kept in no field.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = btn;
        this.emailInput = input;
        this.emailLayout = loginFormEmail;
        this.registerText = loginTvSignup;
        this.rememberSwitch = loginSwitch;
        this.toolbar = loginToolbar;
    }

}
