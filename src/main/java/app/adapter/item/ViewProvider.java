/*
 * Contract for getting one view or a list of views from a row's ViewHolder. Either result may be
 * null.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.IItem;

public interface ViewProvider<Item extends IItem> {
    @Nullable
    View createView(RecyclerView.ViewHolder vh);

    @Nullable
    List<? extends View> createViews(RecyclerView.ViewHolder vh);
}
