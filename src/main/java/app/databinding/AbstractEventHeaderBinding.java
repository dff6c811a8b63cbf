/*
 * Declares the date view, header line and EventHeader variable for an event header row;
 * EventHeaderBinding supplies setHeader and the logic that formats the header's date into
 * dateView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.EventHeader;

public abstract class AbstractEventHeaderBinding extends ViewDataBinding
{
    public EventHeader mHeader;
    public final TextView dateView;
    public final View headerLineView;
    
    public AbstractEventHeaderBinding(final Object o, final View view, final int n, final TextView dateView, final View headerLineView) {
        super(o, view, n);
        this.dateView = dateView;
        this.headerLineView = headerLineView;
    }
    
    public abstract void setHeader(final EventHeader p0);
}
