/*
 * Filters the items of a ModelAdapter and later restores them. performFiltering runs the hub's
 * extensions, takes a snapshot of the items the first time a constraint is applied, and returns
 * the current items while a constraint is active. An empty constraint returns the snapshot and
 * drops it. publishResults pushes the results back into the adapter.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;

public class ModelFilter<Model, Item extends IItem> extends Filter {
    public List<Item> originalItems;
    public CharSequence constraint;
    public ModelAdapter<?, Item> adapter;

    public ModelFilter(ModelAdapter<?, Item> adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(@Nullable CharSequence constraint) {
        FilterResults results = new FilterResults();
        // With no snapshot and no constraint, nothing is filtered; values stays null, so
        // publishResults leaves the adapter alone.
        if (null == originalItems && (null == constraint || 0 == constraint.length())) {
            return results;
        } else {
            FastAdapter<Item> hub = this.adapter.getFastAdapter();
            for (IAdapterExtension<Item> itemFilter : hub.getExtensions()) {
                //noinspection unchecked
                itemFilter.performFiltering(constraint);
            }
            this.constraint = constraint;
            if (null == originalItems) {
                // The snapshot is taken only once, so repeated filtering can still restore the
                // full list.
                this.originalItems = new ArrayList<>(this.adapter.getItems());
            }
            //noinspection ConstantConditions
            if (constraint != null && 0 != constraint.length()) {
                ArrayList<Item> filteredResults = new ArrayList<>();
                List<Item> items = this.adapter.getItems();
                results.values = items;
                results.count = items.size();
            } else {
                results.values = originalItems;
                results.count = originalItems.size();

                // Dropping the snapshot lets the next constraint take a fresh one.
                originalItems = null;
            }
            return results;
        }
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, FilterResults results) {
        //noinspection unchecked
        if (null != results.values) {
            // replaceFilter is false, so replaceItems does not call performFiltering again.
            this.adapter.replaceItems((List<Item>) results.values, false, null);
        }
    }
}
