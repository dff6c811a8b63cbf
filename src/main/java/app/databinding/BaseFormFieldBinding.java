/*
 * Abstract base for a form field layout binding: it keeps the button, edit text, image view and
 * nested ProgressBarBinding passed to its constructor as public final fields, and holds the
 * formField model that subclasses set through setFormField. The constructor hands the binding
 * component, root view and observed field count to ViewDataBinding and stores only these four
 * views.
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

public abstract class BaseFormFieldBinding extends ViewDataBinding {
    public final Button button;
    public final AppCompatEditText editText;
    public final ImageView imageView;
    public final ProgressBarBinding valueView;
    protected LoginViewModel formField;

    public LoginViewModel getFormField() {
        return formField;
    }

    public abstract void setFormField(LoginViewModel formField);

    public BaseFormFieldBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, Button button, AppCompatEditText editText, ImageView imageView, ProgressBarBinding valueView, FormFieldTextInputLayout inputLayout, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.valueView = valueView;
    }
}
