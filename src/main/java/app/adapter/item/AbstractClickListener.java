/*
 * Base for row click handlers: both ViewProvider lookups return null unless a subclass overrides
 * them. A subclass supplies onClick, which receives the clicked view, position, FastAdapter and
 * item and returns a boolean.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractClickListener<Item extends IItem> implements ViewProvider<Item> {

    @Override
    @Nullable
    public View createView(final RecyclerView.ViewHolder vh){
        return null;
    }

    @Override
    @Nullable
    public List<View> createViews(final RecyclerView.ViewHolder vh){
        return null;
    }

    /**
     * Returns a boolean result for the click at this adapter position.
     */
    public abstract boolean onClick(View v, final int position,
                                    final FastAdapter<Item> adapter, Item item);
}
