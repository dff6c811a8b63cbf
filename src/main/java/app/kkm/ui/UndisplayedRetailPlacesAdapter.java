/*
 * Shows retail places in a RecyclerView, with one item_retail_place row per entry of items. Each
 * bind sets the row's place on its binding and gives the row a click listener for that place. The
 * whole list changes only through setItems.
 */
package app.kkm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractRetailPlaceBinding;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import rx.subjects.PublishSubject;

/**
 * Adapter for retail place rows. setItems replaces the whole list and redraws every row.
 */
public class UndisplayedRetailPlacesAdapter extends RecyclerView.Adapter<UndisplayedRetailPlacesAdapter.RetailPlaceViewHolder> {
  public ArrayList<RetailPlaceVM> items = new ArrayList<>();
  /**
   * A PublishSubject delivers only to subscribers present at emission; earlier items are not
   * replayed.
   */
  public final PublishSubject<RetailPlaceVM> clicks = PublishSubject.create();

  @Override
  public RetailPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RetailPlaceViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_place, parent, false));
  }

  @Override
  public void onBindViewHolder(RetailPlaceViewHolder holder, int position) {
    // Reads items by position, so the list must not shrink without a notify.
    RetailPlaceVM place = items.get(position);
    holder.binding.setPlace(place);
    // A new listener on every bind captures the item currently shown in the row.
    holder.itemView.setOnClickListener(new ItemClickListener(this, place, 2));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setItems(List<RetailPlaceVM> items) {
    // Copies the list, so later changes to the caller's list do not reach the adapter until
    // setItems is called again.
    this.items = new ArrayList<>(items);
    // Rebinds every visible row without item animations, because no per-item change is reported.
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // There is a single view type, so every row comes from the same layout and holder class.
    return 0;
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter.
   */
  public class RetailPlaceViewHolder extends RecyclerView.ViewHolder {

    public AbstractRetailPlaceBinding binding;

    public RetailPlaceViewHolder(View itemView) {
      super(itemView);
      // The cast fails unless item_retail_place's binding is an AbstractRetailPlaceBinding.
      binding = (AbstractRetailPlaceBinding) androidx.databinding.DataBindingUtil.bind(itemView);
    }
  }
}
