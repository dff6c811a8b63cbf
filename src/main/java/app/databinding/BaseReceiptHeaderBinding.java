/*
 * Abstract base for a receipt header binding that keeps the toolbar and four text views as public
 * final fields for subclasses and callers. The constructor's sum, fiscalId, date and report views
 * are stored as sumView, fiscalIdView, dateView and descriptionView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseReceiptHeaderBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView dateView;
    public final TextView fiscalIdView;
    public final TextView descriptionView;
    public final TextView sumView;

    public BaseReceiptHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCategory, Toolbar toolbar, TextView fiscalId, TextView sum, TextView date, TextView report) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fiscalIdView = fiscalId;
        this.sumView = sum;
        this.dateView = date;
        this.descriptionView = report;
    }
}
