/*
 * Runs when the PDF viewer reports the first render of the document. The target is cast to
 * TicketViewActivity, and hiding its loading overlay reveals the drawn ticket. The page count and
 * page size that the viewer passes play no part.
 */
package app.ui.dialogs;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import ofd.first.businesshelper.ui.statistics.TicketViewActivity;

/**
 * kind 14: the ticket PDF has been drawn for the first time, so TicketViewActivity's loading
 * overlay is hidden.
 */
public final class ViewerListener implements OnRenderListener {
    public final Object target;
    public final int kind;

    public ViewerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        TicketViewActivity activity = (TicketViewActivity) this.target;
        activity.loadingController.hide();
    }
}
