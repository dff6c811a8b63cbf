/*
 * Collapses or expands the events under a day header when its date is tapped. A null
 * invisible-children list marks an expanded header. Collapsing moves each EventVM directly after
 * the header out of adapter.items into that list; expanding reinserts them in order and resets the
 * list to null. Each change is followed by a range notification shifted by one, since adapter
 * position 0 is the date-range row.
 */
package ui.events;

import android.view.View;

import java.util.ArrayList;

import ofd.first.businesshelper.model.viewmodel.EventBasic;
import ofd.first.businesshelper.model.viewmodel.EventHeader;
import ofd.first.businesshelper.model.viewmodel.EventVM;

public final class HeaderToggleListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventHeader header;
    public final EventsAdapter.BindingViewHolder holder;

    public HeaderToggleListener(EventsAdapter eventsAdapter, EventHeader eventHeader, EventsAdapter.BindingViewHolder bindingViewHolder) {
        this.adapter = eventsAdapter;
        this.header = eventHeader;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventsAdapter eventsAdapter = this.adapter;
        EventHeader eventHeader = this.header;
        EventsAdapter.BindingViewHolder bindingViewHolder = this.holder;
        // adapter positions are one ahead of list indices because of the header row
        if (eventHeader.getInvisibleChildrenList() == null) {
            // collapse: move the events below this header into its hidden list
            eventHeader.setInvisibleChildrenList(new ArrayList<>());
            int indexOf = eventsAdapter.items.indexOf(eventHeader);
            int i = 0;
            // Stops at the next header or at the end of the list, so only this day's events are
            // hidden.
            while (eventsAdapter.items.size() > indexOf + 1 && (eventsAdapter.items.get(indexOf + 1) instanceof EventVM)) {
                eventHeader.getInvisibleChildrenList().add(eventsAdapter.items.remove(indexOf + 1));
                i++;
            }
            // Example: a header at index 3 with events at 4..7 removes four items and notifies
            // start 5 (3 + 2) with count 4.
            eventsAdapter.notifyItemRangeRemoved(indexOf + 2, i);
            return;
        }
        // expand: put the hidden events back below this header
        int headerIndex = eventsAdapter.items.indexOf(bindingViewHolder.boundItem);
        int insertAt = headerIndex + 1;
        int position = insertAt;
        for (EventBasic eventBasic : eventHeader.getInvisibleChildrenList()) {
            eventsAdapter.items.add(position, eventBasic);
            position++;
        }
        // Example: a header at index 3 with four hidden events reinserts them at indices 4..7,
        // then notifies start 5 with count 8 - 3 - 1 = 4.
        eventsAdapter.notifyItemRangeInserted(insertAt + 1, position - headerIndex - 1);
        eventHeader.setInvisibleChildrenList(null);
    }
}
