/*
 * Base binding exposing a toolbar and a web view of one inflated layout; ToolbarWebBinding finds
 * both and passes them in, and they stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarWebBinding extends ViewDataBinding {

    //BINDINGS

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public AbstractToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.webView = webView;
    }
}
