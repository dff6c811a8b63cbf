/*
 * Turns a FastAdapter event hook into a real Android listener on one view of a view holder. Click,
 * long-click and touch hooks get a listener that, when the event fires, reads the adapter stored
 * as a tag on the holder's item view, takes the holder's current adapter position and the item
 * there, and only then calls the hook. Custom hooks attach their own listeners instead.
 */
package app.adapter.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ofd.first.businesshelper.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.CustomEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

public class EventBinder {

    // attaches the listener that matches the type of the given hook to the view
    public static <Item extends IItem> void bindEvents(final EventHook<Item> provider, final RecyclerView.ViewHolder holder, final View view) {
        // Only the first matching branch runs, so a hook that is both a click and a long-click
        // hook gets just the click listener; a hook of none of these types attaches nothing.
        if (provider instanceof ClickEventHook) {
            view.setOnClickListener(v -> {
                // The adapter is read from the tag on every click rather than captured at bind
                // time; without a FastAdapter in that tag the click is ignored.
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof FastAdapter) {
                    FastAdapter fastAdapter = (FastAdapter) item;
                    // Position is taken when the event fires, so a holder that was moved still
                    // reports the item it now shows; NO_POSITION drops the event.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        IItem originalItem = fastAdapter.getItem(pos);
                        if (originalItem != null) {
                            ((ClickEventHook) provider).onClick(v, pos, fastAdapter, originalItem);
                        }
                    }
                }
            });
        } else if (provider instanceof LongClickEventHook) {
            view.setOnLongClickListener(v -> {
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof FastAdapter) {
                    FastAdapter fastAdapter = (FastAdapter) item;
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        IItem originalItem = fastAdapter.getItem(pos);
                        if (originalItem != null) {
                            return ((LongClickEventHook) provider).onLongClick(v, pos, fastAdapter, originalItem);
                        }
                    }
                }
                // Returning false leaves the long click unconsumed whenever no item could be
                // found, so the system treats it as not handled.
                return false;
            });
        } else if (provider instanceof TouchEventHook) {
            view.setOnTouchListener((v, event) -> {
                Object item = holder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (item instanceof FastAdapter) {
                    FastAdapter fastAdapter = (FastAdapter) item;
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        IItem originalItem = fastAdapter.getItem(pos);
                        if (originalItem != null) {
                            return ((TouchEventHook) provider).onTouch(v, event, pos, fastAdapter, originalItem);
                        }
                    }
                }
                return false;
            });
        } else if (provider instanceof CustomEventHook) {
            ((CustomEventHook) provider).attachEvent(view, holder);
        }
    }
}
