/*
 * Base binding exposing a progress bar and a web view of one inflated layout, both passed in once
 * by the subclass constructor and held in final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLicensesBinding extends ViewDataBinding {

    //BINDINGS

    public final static int variantId = 0;
    public final ProgressBar progressBar;
    public final WebView webView;

    public AbstractLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
