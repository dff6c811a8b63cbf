/*
 * Holds the toolbar and WebView of a web page screen; it has no bound variables and so declares no
 * setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding
{
    public final Toolbar toolbar;
    public final WebView webView;
    
    public AbstractWebViewBinding(final Object o, final View view, final int n, final Toolbar toolbar, final WebView webView) {
        super(o, view, n);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
