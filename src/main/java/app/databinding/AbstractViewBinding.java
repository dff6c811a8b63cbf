/*
 * Abstract data-binding base that stores the passed rootView, typed as Object, alongside the
 * ViewDataBinding state given to super.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
	public final Object rootView;

	public AbstractViewBinding(Object bindingComponent, View root, int fieldId, View rootView) {
		super(bindingComponent, root, fieldId);
		this.rootView = rootView;
	}
}
