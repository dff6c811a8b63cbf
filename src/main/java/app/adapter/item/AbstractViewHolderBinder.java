/*
 * Base for binders that work on a root view and its ViewHolder only, without adapter, position or
 * item. Both ViewProvider lookups return null unless a subclass overrides them.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.IItem;

public abstract class AbstractViewHolderBinder<Item extends IItem> implements ViewProvider<Item> {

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

    public abstract void bindView(View root, RecyclerView.ViewHolder vh);
}
