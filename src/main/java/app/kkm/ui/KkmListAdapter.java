/*
 * Shows KkmVM items in a RecyclerView, one row per entry of the public items list, and attaches a
 * new KkmSelectListener to each row on every bind. Every row uses the same layout and view type.
 * Each holder binds its inflated view once, when it is created, so later binds only swap the
 * KkmVM.
 */
package app.kkm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.AbstractKkmBinding;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import rx.subjects.PublishSubject;

public class KkmListAdapter extends RecyclerView.Adapter<KkmListAdapter.KkmViewHolder> {

  /**
   * getItemCount and onBindViewHolder read this list directly, so after changing it the caller
   * must notify the adapter before rows update.
   */
  public ArrayList<KkmVM> items = new ArrayList<>();
  /**
   * A PublishSubject replays nothing, so a subscriber attached after an emission misses it.
   */
  public final PublishSubject<KkmVM> clicks = PublishSubject.create();

  @Override
  public KkmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new KkmViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kkm, parent, false));
  }

  @Override
  public void onBindViewHolder(KkmViewHolder holder, int position) {
    KkmVM kkm = items.get(position);
    holder.binding.setKkm(kkm);
    holder.itemView.setOnClickListener(new KkmSelectListener(this, kkm));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  public class KkmViewHolder extends RecyclerView.ViewHolder {

    public AbstractKkmBinding binding;

    public KkmViewHolder(View itemView) {
      super(itemView);
      binding = (AbstractKkmBinding) androidx.databinding.DataBindingUtil.bind(itemView);
    }
  }
}
