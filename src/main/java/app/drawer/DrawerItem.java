package app.drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ExpandableItem;
import adapter.ItemBase;
import adapter.SelectableItem;

/**
 * A drawer row that can be bound, selected and expanded. getLayoutRes gives the layout its view is
 * built from.
 */
public interface DrawerItem<T, VH extends RecyclerView.ViewHolder> extends ItemBase<T, VH>, SelectableItem<T, DrawerItem>, ExpandableItem<DrawerItem, DrawerItem>
{
    int getLayoutRes();

    @Override
    boolean isEnabled();

    @Override
    boolean isSelected();

    @Override
    T withSelected(boolean input);

    View createView(Context context, ViewGroup parent);
}
