/*
 * Stand-in for the unserved android-pdf-viewer library (com.github.barteksc:android-pdf-viewer, 2.8.x API).
 * Only the members this app calls; written from the app's calls, not taken from the library.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain view in place of the renderer: it keeps the document bytes and the options, and on
 * load() reports the document loaded, with the page count read from the bytes, to the listeners.
 * It draws nothing.
 */
public class PDFView extends View {
    /** "/Type /Page" not followed by "s" (that would be the page tree, "/Type /Pages"). */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private byte[] documentBytes;
    private int pageCount;
    private int defaultPage;
    private boolean swipeEnabled = true;
    private boolean doubletapEnabled = true;
    private boolean swipeVertical = true;
    private boolean annotationRendering;
    private boolean antialiasing = true;
    private boolean recycled = true;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public void recycle() {
        documentBytes = null;
        pageCount = 0;
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isDoubletapEnabled() {
        return doubletapEnabled;
    }

    public boolean isAnnotationRendering() {
        return annotationRendering;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * This is always the configured default page, as nothing scrolls in this stub; the library's
     * current page follows the user's scrolling.
     */
    public int getCurrentPage() {
        return defaultPage;
    }

    public byte[] getDocumentBytes() {
        return documentBytes;
    }

    /** Counts the page objects of a PDF ("/Type /Page", not "/Type /Pages"). */
    static int countPages(byte[] bytes) {
        // The page count comes from a text scan for page objects, not from decoding the document
        // as the library does, so pages held in compressed object streams are not counted.
        Matcher m = PAGE_OBJECT.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * This runs synchronously and calls the listeners before it returns; the library decodes in
     * the background and calls them later.
     */
    private void load(byte[] bytes, OnLoadCompleteListener onLoad, OnErrorListener onError,
                      OnRenderListener onRender) {
        recycle();
        int pages = bytes == null ? 0 : countPages(bytes);
        if (pages == 0) {
            if (onError != null) {
                onError.onError(new IllegalArgumentException("Not a PDF document or no pages"));
            }
            return;
        }
        documentBytes = bytes;
        pageCount = pages;
        recycled = false;
        if (defaultPage >= pages) {
            defaultPage = pages - 1;
        }
        invalidate();
        if (onLoad != null) {
            onLoad.loadComplete(pages);
        }
        if (onRender != null) {
            // This passes the view's size, which is zero before layout, where the library passes
            // the page size.
            onRender.onInitiallyRendered(pages, getWidth(), getHeight());
        }
    }

    /** Collects the options for one document; load() applies them and loads it. */
    public class Configurator {
        private final byte[] bytes;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnRenderListener onRenderListener;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private int defaultPage = 0;
        private boolean swipeHorizontal = false;
        private boolean annotationRendering = false;
        private boolean antialiasing = true;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** No scroll handle is drawn; the argument is accepted for the call chain. */
        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public void load() {
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.doubletapEnabled = enableDoubletap;
            PDFView.this.defaultPage = defaultPage;
            PDFView.this.swipeVertical = !swipeHorizontal;
            PDFView.this.annotationRendering = annotationRendering;
            PDFView.this.antialiasing = antialiasing;
            PDFView.this.load(bytes, onLoadCompleteListener, onErrorListener, onRenderListener);
        }
    }
}
