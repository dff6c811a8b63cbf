/*
 * Base for row long-press handlers: both ViewProvider lookups return null unless overridden. A
 * subclass implements onLongClick, which also receives the MotionEvent alongside view, position,
 * FastAdapter and item and returns a boolean.
 */
package app.adapter.item;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractLongClickListener<Item extends IItem> implements ViewProvider<Item> {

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

    public abstract boolean onLongClick(View v, MotionEvent event, final int position,
                                    final FastAdapter<Item> adapter, Item item);
}
