/*
 * Extends the drawer library's item contract with a layout resource and a view factory, and
 * re-declares the enabled, selected and selection-setter members it inherits.
 */
package app.drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public interface DrawerItem<T, VH extends RecyclerView.ViewHolder> extends IDrawerItem<T, VH>
{
    int getLayoutRes();

    @Override
    boolean isEnabled();

    @Override
    boolean isSelected();

    @Override
    T withSetSelected(boolean input);

    View createView(Context context, ViewGroup parent);
}
