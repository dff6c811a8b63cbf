/*
 * Abstract binding that keeps a PDFView, the included progress bar binding and a toolbar, all
 * supplied by subclasses through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfBaseBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final ProgressBarBinding includedBinding;
    @NonNull
    public final Toolbar toolbar;
    public PdfBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, PDFView pdfView, ProgressBarBinding includedBinding
        , Toolbar toolbar
    ) {
        // The frameLayout argument is passed in but not kept in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.includedBinding = includedBinding;
        this.toolbar = toolbar;
    }
}
