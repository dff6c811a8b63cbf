package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.annotation.Nullable;

import w5.m_2;

/**
 * Either factory may return null when a provider has no view to offer.
 */
public interface ViewProvider<Item extends m_2> {
    @Nullable
    View createView(RecyclerView.ViewHolder vh);

    @Nullable
    List<? extends View> createViews(RecyclerView.ViewHolder vh);
}
