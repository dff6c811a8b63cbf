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
import y9.c_2;

/**
 * Row 0 is always the "show on map" header and places follow, so place i sits at position i + 1.
 */
public class RetailPlacesAdapter extends RecyclerView.e {

    public ArrayList<RetailPlaceVM> items;
    public final c_2<RetailPlaceVM> itemClicks;
    public final c_2<Void> headerClicks;

    @Override
    public RecyclerView.z_2 h(ViewGroup parent ,int viewType) {
        // View type 0 inflates the header layout and any other type inflates the place layout.
        // Both share one holder class, so f() chooses by binding type.
        return viewType != 0 ? new RetailPlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_place, parent, false)) : new RetailPlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_places_show_on_map, parent, false));
    }


    @Override
    public int a() {
        // One extra row for the header, so an empty list still shows a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public void f(RecyclerView.z_2 holder, int position) {
        RetailPlaceViewHolder vh = (RetailPlaceViewHolder) holder;
        ViewDataBinding viewBinding = vh.binding;
        if(viewBinding instanceof AbstractRetailPlaceBinding){
            // position 0 is the "show on map" header
            RetailPlaceVM item = this.items.get(position - 1);
            ((AbstractRetailPlaceBinding) vh.binding).setPlace(item);
            vh.a_5.setOnClickListener(new ItemClickListener(this, item, 0));

        }else if(viewBinding instanceof AbstractTextViewBinding) {
            ((AbstractTextViewBinding) vh.binding).titleView.setOnClickListener(new MultiClickListener(this, 9));
        }else {
            // Reached only by a layout whose binding is neither of the two expected types.
            throw new RuntimeException("Unknown binding type");
        }
    }

    @Override
    public int c(int position) {
        // Must agree with h(): position 0 maps to header type 0 and every other position to 1.
        return position != 0 ? 1 : 0;
    }

    public RetailPlacesAdapter() {
        this.items = new ArrayList();
        this.itemClicks = c_2.z();
        this.headerClicks = c_2.z();
    }

    public class RetailPlaceViewHolder extends RecyclerView.z_2 {
        public ViewDataBinding binding;

        public RetailPlaceViewHolder(View itemView) {
            super(itemView);
            this.binding = androidx.databinding.f_2.a(itemView);

        }
    }
    public void setItems(List<RetailPlaceVM> items) {
        int oldSize = this.items.size();
        // Both calls start at 1 to skip the header. For 3 old and 5 new items the calls get (1, 3)
        // and then (1, 5).
        a_5.f(1, oldSize);
        // Copies the input so later changes to the caller's list do not alter the rows.
        this.items = new ArrayList(items);
        int newSize = this.items.size();
        a_5.e(1, newSize);
    }
}
