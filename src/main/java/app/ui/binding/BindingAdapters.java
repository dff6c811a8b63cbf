/*
 * Binding adapters that turn a nullable binding value into a view state. A Boolean that is not
 * TRUE hides the view with GONE, so it takes no space.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Static adapters the binding classes call for view attributes that have no plain setter: showing
 * or hiding a view from a Boolean, and setting the error text of an input layout.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * TRUE shows the view; FALSE and null (no value yet) hide it and free its space.
     */
    public static void setVisible(View view, Boolean visible) {
        // Boolean.TRUE.equals accepts null without unboxing, so a null value hides the view
        // instead of throwing.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule as setVisible; the bindings of the chart layout call it under this name.
     */
    public static void setVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    /**
     * A null error clears the error shown under the field.
     */
    public static void setError(TextInputLayout view, CharSequence error) {
        // Passes the value through, so a non-null error is shown under the field.
        view.setError(error);
    }
}
