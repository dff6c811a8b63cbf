/*
 * Binding for a layout whose only slot is a LinearLayout root. It has no variables or observed
 * fields, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class ProgressBinding extends AbstractContainerBinding {
	public long dirtyFlags = -1L;

	public ProgressBinding(DataBindingComponent bindingComponent, View root) {
		// One slot with no includes or id lookups; slot 0 becomes rootLayout.
		super(bindingComponent, root, 0, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root,
				1, null, null)[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Returns true for any variable id without storing the value.
		return true;
	}
}
