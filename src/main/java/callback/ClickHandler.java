/*
 * Lets a binding route clicks from many views into one Callback, each click tagged with the fixed
 * source id given at construction.
 */
package callback;

import android.view.View;

/**
 * Click listener that a binding sets on each of its clickable views. It forwards the click to the
 * binding's Callback together with the source id the binding gave it, so one callback method can
 * tell the views apart.
 */
public final class ClickHandler implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickHandler(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed through unchanged, beside the stored id.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
