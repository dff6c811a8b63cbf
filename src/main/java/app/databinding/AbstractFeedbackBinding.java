/*
 * Holds the feedback screen's views and the raw phone and email strings; FeedbackBinding
 * implements setPhone and setEmail, which store those strings and request a rebind that formats
 * them into phoneView and emailView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFeedbackBinding extends ViewDataBinding
{
    public final Button sendButton;
    /**
     * Unformatted values last passed to setPhone and setEmail; FeedbackBinding reads them when
     * bindings run, and a null value leaves the matching view empty.
     */
    public String phoneText;
    public String emailText;
    public final TextView emailView;
    public final TextView phoneView;
    public final Toolbar toolbar;
    
    public AbstractFeedbackBinding(final Object o, final View view, final int n, final Button sendButton, final View view2, final Guideline guideline, final Toolbar toolbar, final TextView textView, final TextView phoneView, final TextView emailView) {
        super(o, view, n);
        this.sendButton = sendButton;
        this.toolbar = toolbar;
        this.phoneView = phoneView;
        this.emailView = emailView;
    }
    
    public abstract void setPhone(final String p0);
    
    public abstract void setEmail(final String p0);
}
