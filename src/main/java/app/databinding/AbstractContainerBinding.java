/*
 * Abstract data-binding base that adds one public field, the LinearLayout root given by the
 * subclass, to the ViewDataBinding state passed to super.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding {
	public static final int BINDING_VERSION = 0;
	public final LinearLayout rootLayout;

	public AbstractContainerBinding(Object obj, View view, int localFieldCount, LinearLayout rootLayout) {
		super(obj, view, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
