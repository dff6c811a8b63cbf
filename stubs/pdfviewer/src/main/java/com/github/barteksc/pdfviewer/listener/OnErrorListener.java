/*
 * Stand-in for the unserved android-pdf-viewer library (com.github.barteksc:android-pdf-viewer, 2.8.x API).
 * Only the members this app calls; written from the app's calls, not taken from the library.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    /** Called when the document cannot be loaded. */
    void onError(Throwable t);
}
