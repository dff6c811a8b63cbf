/*
 * Recycler adapter for retail places with a header row at position 0 ahead of the places, so each
 * place's adapter position is its index in items plus one. Place rows emit their RetailPlaceVM on
 * itemClicks, and the header's title gets a MultiClickListener. Callers replace the data through
 * setItems.
 */
package app.kkm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractRetailPlaceBinding;
import app.databinding.AbstractTextViewBinding;
import app.period.MultiClickListener;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import rx.subjects.PublishSubject;

public class RetailPlacesAdapter extends RecyclerView.Adapter {

    /**
     * setItems replaces this list rather than changing it in place. It may be empty, which leaves
     * only the header.
     */
    public ArrayList<RetailPlaceVM> items;
    public final PublishSubject<RetailPlaceVM> itemClicks;
    public final PublishSubject<Void> headerClicks;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {
        // View type 0 inflates the header layout and any other type inflates the place layout.
        // Both share one holder class, so onBindViewHolder() chooses by binding type.
        return viewType != 0 ? new RetailPlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_place, parent, false)) : new RetailPlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_places_show_on_map, parent, false));
    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still gives a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetailPlaceViewHolder vh = (RetailPlaceViewHolder) holder;
        ViewDataBinding viewBinding = vh.binding;
        // The row kind is read from the binding class that DataBindingUtil produced for the
        // inflated layout. Any other binding throws, because only two layouts are ever inflated.
        if(viewBinding instanceof AbstractRetailPlaceBinding){
            // position 0 is the "show on map" header
            RetailPlaceVM item = this.items.get(position - 1);
            ((AbstractRetailPlaceBinding) vh.binding).setPlace(item);
            // Each bind sets a new listener that carries the item now at this position, so a
            // recycled holder never clicks through to the place it showed before.
            vh.itemView.setOnClickListener(new ItemClickListener(this, item, 0));

        }else if(viewBinding instanceof AbstractTextViewBinding) {
            ((AbstractTextViewBinding) vh.binding).titleView.setOnClickListener(new MultiClickListener(this, 9));
        }else {
            throw new RuntimeException("Unknown binding type");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder(): position 0 maps to header type 0 and every other position to 1.
        return position != 0 ? 1 : 0;
    }

    public RetailPlacesAdapter() {
        this.items = new ArrayList();
        this.itemClicks = PublishSubject.create();
        this.headerClicks = PublishSubject.create();
    }

    public class RetailPlaceViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public RetailPlaceViewHolder(View itemView) {
            super(itemView);
            // The binding is resolved once per holder from the inflated view and then read on
            // every bind.
            this.binding = androidx.databinding.DataBindingUtil.bind(itemView);

        }
    }
    public void setItems(List<RetailPlaceVM> items) {
        int oldSize = this.items.size();
        // Changes start at position 1 so the header is left alone. For example, with 3 old and 5
        // new places, positions 1 to 3 are removed and then positions 1 to 5 are inserted.
        notifyItemRangeRemoved(1, oldSize);
        this.items = new ArrayList(items);
        int newSize = this.items.size();
        notifyItemRangeInserted(1, newSize);
    }
}
