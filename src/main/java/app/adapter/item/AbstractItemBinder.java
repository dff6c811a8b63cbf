/*
 * Base for code that fills a row from its item. Both ViewProvider lookups return null unless
 * overridden, and subclasses implement onBindItem with the row's root view, position, FastAdapter
 * and item.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractItemBinder<Item extends IItem> implements ViewProvider<Item> {

    @Override
    @Nullable
    public View createView(RecyclerView.ViewHolder vh){
        return null;
    }

    @Override
    @Nullable
    public List<View> createViews(RecyclerView.ViewHolder vh){
        return null;
    }

    /**
     * Called with the row's root view rather than its ViewHolder.
     */
    public abstract void onBindItem(View root, final int position,
                                    final FastAdapter<Item> adapter, Item item);
}
