package app.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ofd.first.businesshelper.R;

import w5.b_2;
import w5.m_2;

public class ItemBindingCallback implements ItemBinder {

    /**
     * Binds an item only when the row's itemView carries a b_2 adapter tag. Rows with no tag, or a
     * null item, are left untouched.
     */
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        Object adapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (adapter instanceof b_2) {
            m_2 item = ((b_2) adapter).t(position);
            if (item != null) {
                item.i(viewHolder, payloads);
                if (viewHolder instanceof b_2.e)
                    ((b_2.e) viewHolder).v(item, payloads);
                // The item tag is written only after a successful bind.
                viewHolder.itemView.setTag(R.id.fastadapter_item, item);
            }
        }
    }
}
