/*
 * Drives the events RecyclerView. Adapter position 0 is always a date-range row bound to the
 * DateRangeListener, and each later position p shows items[p - 1], either a day header or an
 * event. Event rows publish their model to selectionSubject when clicked, and header rows get a
 * HeaderToggleListener that collapses or expands the events beneath them by editing items in
 * place. Whoever changes items must send the matching notify calls, offset by one for the
 * date-range row.
 */
package ui.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractDateRangeBinding;
import app.databinding.AbstractEventHeaderBinding;
import app.databinding.EventBinding;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.EventBasic;
import ofd.first.businesshelper.model.viewmodel.EventHeader;
import ofd.first.businesshelper.model.viewmodel.EventVM;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.BindingViewHolder> {
    public final DateRangeListener listener;
    public List<EventBasic> items = new ArrayList<>();
    /**
     * A PublishSubject delivers a click only to subscribers present at that moment, so a click
     * with no subscriber is lost.
     */
    public final rx.subjects.PublishSubject<EventVM> selectionSubject = rx.subjects.PublishSubject.create();

    public EventsAdapter(DateRangeListener strategy) {
        super();
        this.listener = strategy;
    }

    @Override
    public int getItemCount() {
        // The extra row is the date-range row, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 0 is the date range, 1 is a day header (EventHeader), and 2 is any other
        // item.
        if (position == 0) {
            return 0;
        } else if (items.get(position - 1) instanceof EventHeader){
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // get the current item, always -1 because the first spot is taken care of
        // by the header view

        if (holder.binding instanceof EventBinding) {
            EventVM model = (EventVM) items.get(position - 1);
            ((EventBinding) holder.binding).setViewModel(model);

            // A new listener is set on each bind, replacing the one left on a recycled view, so a
            // click always reports the model currently shown.
            holder.itemView.setOnClickListener( new EventClickListener(this, model, 0) );
        } else if (holder.binding instanceof AbstractDateRangeBinding) {
            ((AbstractDateRangeBinding) holder.binding).setViewModel(listener);
        } else if (holder.binding instanceof AbstractEventHeaderBinding){
            EventHeader header = (EventHeader) items.get(position - 1);
            // Kept on the holder so HeaderToggleListener can find this header's index when
            // expanding.
            holder.boundItem = header;
            ((AbstractEventHeaderBinding)holder.binding).setHeader(header);
            ((AbstractEventHeaderBinding)holder.binding).dateView.setOnClickListener(new HeaderToggleListener(this, header, holder));
            ((AbstractEventHeaderBinding)holder.binding).headerLineView.setVisibility((position - 1)==0?View.GONE:View.VISIBLE);
        } else {
            // Reached when the inflated layout binds to none of the three binding classes handled
            // above.
            throw new RuntimeException("Unknown binding type");
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        BindingViewHolder holder;
        // Create a new view.
        switch (type) {
            case 0:
                holder = new BindingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_events_header, viewGroup, false));
                break;
            case 1:
                holder = new BindingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event_date, viewGroup, false));
                break;
            case 2:
                holder = new BindingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event2, viewGroup, false));
                break;
            default:
                // Unknown view types fall back to the event layout.
                holder = new BindingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event2, viewGroup, false));
                break;
        }

        return holder;
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public EventBasic boundItem;

        public BindingViewHolder(View v) {
            super(v);
            // onBindViewHolder branches on this binding's class, so each inflated layout must be a
            // data-binding layout.
            binding = androidx.databinding.DataBindingUtil.bind(v);
        }
    }
}
