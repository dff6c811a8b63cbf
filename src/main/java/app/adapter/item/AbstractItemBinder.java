package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import w5.b_2;
import w5.m_2;

/**
 * Base for item binders that create no views of their own. Both factories return null, so
 * subclasses supply only onBindItem.
 */
public abstract class AbstractItemBinder<Item extends m_2> implements ViewProvider<Item> {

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

    public abstract void onBindItem(View root, final int position,
                                    final b_2<Item> adapter, Item item);
}
