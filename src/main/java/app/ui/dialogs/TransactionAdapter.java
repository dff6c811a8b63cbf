/*
 * Feeds a RecyclerView with a billing account screen: two fixed rows (the balance and a payment
 * button), then date headers and transactions. setAccount redraws only the balance row.
 * setTransactions rebuilds every header and transaction row and swaps them in. The RecyclerView
 * callbacks map positions back through HEADER_OFFSET. View types 0 and 1 are the fixed rows'
 * ItemTypes ordinals and 2 and 3 are header and transaction rows, and each type picks its own
 * layout. Header rows get an ItemClickListener that changes rows through notifier.
 */
package app.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.databinding.BalanceBinding;
import app.databinding.DateLabelBinding;
import app.databinding.TransactionItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listing.ItemTypes;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.features.billing.model.BillingAccount;
import ofd.first.businesshelper.features.billing.model.Entity;
import ofd.first.businesshelper.features.billing.model.FinancialTransaction;

import org.joda.time.DateTime;

import viewmodel.BillingAccountVM;
import viewmodel.ListItem;
import viewmodel.TransactionDateHeaderVM;
import viewmodel.TransactionVM;

/**
 * Billing account rows: the balance, the card payment button, then the transactions under one
 * date header per day. items holds only the header and transaction rows, so list index i is
 * adapter position i + HEADER_OFFSET.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    /**
     * Must equal the number of ItemTypes constants, because fixed row positions and their view
     * types are those ordinals.
     */
    public static final int HEADER_OFFSET = 2;
    /**
     * Starts right after the fixed rows' types 0 and 1, so no two of the four view types collide.
     */
    private static final int TYPE_DATE = 2;
    private static final int TYPE_TRANSACTION = 3;

    public final Function0<Unit> onPaymentClick;
    /** Row change notifications go through here (ItemClickListener collapses and expands days). */
    public final RecyclerView.Adapter<ViewHolder> notifier = this;
    /**
     * setTransactions replaces the whole list rather than editing it.
     */
    public List<ListItem> items = new ArrayList<>();
    /**
     * Null until setAccount is called; until then the balance row binds a null balance.
     */
    private BillingAccount account;

    public TransactionAdapter(Function0<Unit> onPaymentClick) {
        this.onPaymentClick = onPaymentClick;
    }

    public void setAccount(BillingAccount account) {
        this.account = account;
        // The BALANCE ordinal is also its position, because the fixed rows come first.
        notifier.notifyItemChanged(ItemTypes.BALANCE.ordinal());
    }

    /**
     * Expects the transactions newest first. A transaction more than a day older than the current
     * header (pinned to 23:59:59.999 of its day) opens a new header.
     */
    public void setTransactions(List<FinancialTransaction> transactions) {
        ArrayList<ListItem> rows = new ArrayList<>();
        if (transactions != null) {
            // A header at the far end of time makes the first transaction with any non-negative
            // date open a header, since it lies more than a day before.
            DateTime header = new DateTime(Long.MAX_VALUE);
            for (FinancialTransaction transaction : transactions) {
                // Example: with the header at 23:59:59.999 on day D, a transaction at 00:00 on D
                // is 86399999 ms earlier and stays under it. One at 23:59:59.998 on D-1 is
                // 86400001 ms earlier and opens a new header. A transaction newer than the header
                // gives a negative gap and never opens one, hence the newest-first order.
                if (header.getMillis() - transaction.getTransactionDate().getMillis() > 86400000L) {
                    header = transaction.getTransactionDate().withTime(23, 59, 59, 999);
                    rows.add(new TransactionDateHeaderVM(header));
                }
                Entity entity = transaction.getEntity();
                String kindName = entity != null ? entity.getKind() : null;
                // Only the kinds "MS" and "KKT" get a description; a missing entity or any other
                // kind gives null.
                rows.add(new TransactionVM(transaction.getTransactionDate(), transaction.getSum(), transaction.getType(),
                        Objects.equals(kindName, "MS") ? "Вызов мастера"
                        : Objects.equals(kindName, "KKT") ? "Оплата тарифа" : null));
            }
        }
        // Removal is announced against the old size before items is replaced, and insertion
        // against the new one, so the counts the RecyclerView sees stay consistent. A null list
        // simply clears the rows.
        notifier.notifyItemRangeRemoved(HEADER_OFFSET, items.size());
        items = rows;
        notifier.notifyItemRangeInserted(HEADER_OFFSET, rows.size());
    }

    @Override
    public int getItemCount() {
        // Never below 2, so the fixed rows show even with no transactions.
        return items.size() + HEADER_OFFSET;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < HEADER_OFFSET) {
            // A fixed row's view type is its position, which equals its ItemTypes ordinal.
            return position;
        }
        return items.get(position - HEADER_OFFSET) instanceof TransactionDateHeaderVM ? TYPE_DATE : TYPE_TRANSACTION;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == ItemTypes.BALANCE.ordinal()) {
            layout = R.layout.item_billing_transactions_header;
        } else if (viewType == ItemTypes.CARD_PAYMENT.ordinal()) {
            layout = R.layout.item_payment_button;
        } else if (viewType == TYPE_DATE) {
            layout = R.layout.item_billing_transaction_date;
        } else {
            layout = R.layout.item_billing_transaction;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fixed rows are matched by position and the rest by the item's class. Each branch casts
        // the binding to the class of the layout that onCreateViewHolder chose for that view type.
        if (position == ItemTypes.BALANCE.ordinal()) {
            BalanceBinding binding = (BalanceBinding) holder.binding;
            binding.setTitle("Лицевой счёт");
            binding.setBalance(account != null ? new BillingAccountVM(account.getBalance()) : null);
        } else if (position == ItemTypes.CARD_PAYMENT.ordinal()) {
            // The listener is set again on every bind and looks up onPaymentClick only when
            // clicked.
            holder.itemView.setOnClickListener(view -> onPaymentClick.invoke());
        } else {
            ListItem item = items.get(position - HEADER_OFFSET);
            holder.item = item;
            if (item instanceof TransactionDateHeaderVM) {
                TransactionDateHeaderVM header = (TransactionDateHeaderVM) item;
                ((DateLabelBinding) holder.binding).setDateHeader(header);
                holder.itemView.setOnClickListener(new ItemClickListener(header, this, holder));
            } else {
                ((TransactionItemBinding) holder.binding).setTransaction((TransactionVM) item);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        /** The header or transaction bound to this row; null for the two fixed rows. */
        public ListItem item;

        public ViewHolder(View view) {
            super(view);
            // The binding class follows the layout inflated in onCreateViewHolder, and the casts
            // in onBindViewHolder rely on that.
            binding = DataBindingUtil.bind(view);
        }
    }
}
