/*
 * Stand-in for the unserved android-pdf-viewer library (com.github.barteksc:android-pdf-viewer, 2.8.x API).
 * Only the members this app calls; written from the app's calls, not taken from the library.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    /** Called once, when the document is first shown. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
