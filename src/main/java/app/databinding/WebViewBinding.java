/*
 * Binding for a layout with a CoordinatorLayout root, a toolbar and a web view. It passes the
 * toolbar and web view to its superclass; with no variables or observed fields, a binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class WebViewBinding extends AbstractWebViewBinding {
	public static final SparseIntArray sparseIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// The toolbar and web view are found by id in slots 1 and 2; slot 0 is the root.
		sparseIds.put(R.id.toolbar, 1);
		sparseIds.put(R.id.web_view, 2);
	}

	public WebViewBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sparseIds));
	}

	private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (Toolbar) bindings[1], (WebView) bindings[2]);
		((CoordinatorLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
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
	public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Returns true for any variable id and ignores the value.
		return true;
	}
}
