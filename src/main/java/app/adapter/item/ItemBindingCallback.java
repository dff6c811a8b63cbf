package app.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ofd.first.businesshelper.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public class ItemBindingCallback implements ItemBinder {

    /**
     * Binds an item only when the row's itemView carries a FastAdapter tag. Rows with no tag, or a
     * null item, are left untouched.
     */
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        Object adapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (adapter instanceof FastAdapter) {
            IItem item = ((FastAdapter) adapter).getItem(position);
            if (item != null) {
                item.bindView(viewHolder, payloads);
                if (viewHolder instanceof FastAdapter.ViewHolder)
                    ((FastAdapter.ViewHolder) viewHolder).bindView(item, payloads);
                // The item tag is written only after a successful bind.
                viewHolder.itemView.setTag(R.id.fastadapter_item, item);
            }
        }
    }
}
