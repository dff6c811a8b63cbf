package app.adapter.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ofd.first.businesshelper.R;

import w5.m_2;

/**
 * The hook's type decides which listener is set. The checks run in order, so a hook matching
 * several types only gets the first matching listener.
 */
public class EventBinder {

    // attaches the listener that matches the type of the given hook to the view
    public static <Item extends m_2> void bindEvents(final z5.c_2<Item> provider, final RecyclerView.ViewHolder holder, final View view) {
        if (provider instanceof z5.a_2) {
            view.setOnClickListener(v -> {
                // The adapter is read from the holder's tag when the event fires, not when
                // binding, so the handler uses whatever adapter is tagged at that moment.
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof w5.b_2) {
                    w5.b_2 fastAdapter = (w5.b_2) item;
                    // NO_POSITION means the holder has no adapter position right now. The event is
                    // then dropped without calling the hook.
                    int pos = holder.e();
                    if (pos != RecyclerView.NO_POSITION) {
                        m_2 originalItem = fastAdapter.t(pos);
                        if (originalItem != null) {
                            ((z5.a_2) provider).c(v, pos, fastAdapter, originalItem);
                        }
                    }
                }
            });
        } else if (provider instanceof z5.d_2) {
            view.setOnLongClickListener(v -> {
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof w5.b_2) {
                    w5.b_2 fastAdapter = (w5.b_2) item;
                    int pos = holder.e();
                    if (pos != RecyclerView.NO_POSITION) {
                        m_2 originalItem = fastAdapter.t(pos);
                        if (originalItem != null) {
                            return ((z5.d_2) provider).c(v, pos, fastAdapter, originalItem);
                        }
                    }
                }
                // Returning false leaves the long click unconsumed when no item could be resolved.
                return false;
            });
        } else if (provider instanceof z5.k_2) {
            view.setOnTouchListener((v, event) -> {
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof w5.b_2) {
                    w5.b_2 fastAdapter = (w5.b_2) item;
                    int pos = holder.e();
                    if (pos != RecyclerView.NO_POSITION) {
                        m_2 originalItem = fastAdapter.t(pos);
                        if (originalItem != null) {
                            return ((z5.k_2) provider).c(v, event, pos, fastAdapter, originalItem);
                        }
                    }
                }
                // Returning false leaves the touch event unconsumed when no item could be
                // resolved.
                return false;
            });
        } else if (provider instanceof z5.b_2) {
            ((z5.b_2) provider).c(view, holder);
        }
    }
}
