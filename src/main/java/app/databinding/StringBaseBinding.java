/*
 * Abstract base for a binding with one TextView and a nullable String variable. Subclasses
 * implement setText, and getText returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringBaseBinding extends ViewDataBinding {

    public final TextView textView;

    public StringBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

    /**
     * Protected so that a subclass setter can store into it. It is null until set.
     */
    @Nullable
    protected String text;

    @Nullable
    public String getText() {
        return text;
    }
}
