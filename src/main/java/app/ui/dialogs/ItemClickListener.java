/*
 * Toggles one date group in the transaction list when its header is clicked. A header whose items
 * field is null is expanded: clicking it removes the transaction rows that follow it from the
 * adapter list and keeps them in that field. A header holding stored rows is collapsed: clicking
 * puts them back right after the header and sets the field to null. Each change is announced to
 * the adapter's notifier with HEADER_OFFSET added, to skip fixed rows above the list.
 */
package app.ui.dialogs;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import viewmodel.ListItem;
import viewmodel.TransactionDateHeaderVM;
import viewmodel.TransactionVM;

// Collapses or expands the transactions below a date header.
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Header whose group is toggled; its items field holds the collapsed rows.
     */
    public final TransactionDateHeaderVM item;
    public final TransactionAdapter adapter;
    public final TransactionAdapter.ViewHolder holder;

    public ItemClickListener(TransactionDateHeaderVM transactionDateHeaderVM, TransactionAdapter transactionAdapter, TransactionAdapter.ViewHolder viewHolder) {
        this.item = transactionDateHeaderVM;
        this.adapter = transactionAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        TransactionDateHeaderVM transactionDateHeaderVM = this.item;
        TransactionAdapter transactionAdapter = this.adapter;
        TransactionAdapter.ViewHolder viewHolder = this.holder;
        // Null means the group is expanded, so this click collapses it.
        if (transactionDateHeaderVM.items == null) {
            ArrayList collapsedRows = new ArrayList<>();
            // If the header is not in the list, indexOf is -1, and removal would start from the
            // list's first row.
            int indexOf = transactionAdapter.items.indexOf(transactionDateHeaderVM);
            int adapterPosition;
            while (true) {
                int size = transactionAdapter.items.size();
                adapterPosition = indexOf + 1;
                // Stops at the list end or at the first row that is not a transaction, usually the
                // next header. With the header at 3, rows at 4 and 5 and a header at 6, index 4 is
                // removed twice and then holds the header.
                if (size <= adapterPosition || !(transactionAdapter.items.get(adapterPosition) instanceof TransactionVM)) {
                    break;
                }
                // Removal always takes the same index, because later rows shift up into it.
                collapsedRows.add(transactionAdapter.items.remove(adapterPosition));
            }
            transactionDateHeaderVM.items = collapsedRows;
            // adapterPosition is the index of the first removed row, so the notice covers exactly
            // the rows taken out.
            int start = adapterPosition + TransactionAdapter.HEADER_OFFSET;
            transactionAdapter.notifier.notifyItemRangeRemoved(start, collapsedRows.size());
            return;
        }
        List<ListItem> list = transactionAdapter.items;
        // Expansion finds the header through the view holder's bound item rather than this
        // listener's item field.
        ListItem header = viewHolder.item;
        Objects.requireNonNull(header);
        int indexOf = list.indexOf(header);
        int insertAt = indexOf + 1;
        List storedRows = transactionDateHeaderVM.items;
        Objects.requireNonNull(storedRows);
        Iterator iterator = storedRows.iterator();
        int position = insertAt;
        while (iterator.hasNext()) {
            ListItem listItem = (ListItem) iterator.next();
            // Rows go back in their stored order, directly after the header.
            transactionAdapter.items.add(position, listItem);
            position++;
        }
        // The inserted count is position - indexOf - 1. For example, a header at index 3 with two
        // stored rows puts them at 4 and 5, and the count is 6 - 3 - 1 = 2.
        transactionAdapter.notifier.notifyItemRangeInserted(insertAt + TransactionAdapter.HEADER_OFFSET, (position - indexOf) - 1);
        // Marks the group as expanded again, so the next click collapses it.
        transactionDateHeaderVM.items = null;
    }
}
