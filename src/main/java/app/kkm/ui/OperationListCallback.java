package app.kkm.ui;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import callback.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Pull-to-refresh reloads operations. For accept, kind 1 takes a Void and may open the date
 * dialog; any other kind takes the loaded operations list.
 */
public final class OperationListCallback implements SwipeRefreshLayout.OnRefreshListener, ValueCallback {
  // selects which of the merged callbacks accept() performs
  public final int kind;
  public final OperationListActivity activity;

  public OperationListCallback(OperationListActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    OperationListActivity this$0 = this.activity;
    OperationListActivity.Companion companion = OperationListActivity.companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.refreshOperations();
  }

  @Override
  public void accept(Object value) {
    switch (kind) {
      case 1:
        {
          OperationListActivity activity = this.activity;
          // The cast throws ClassCastException if a kind is paired with the wrong value type.
          Void ignored = (Void) value;
          OperationListActivity.Companion companion = OperationListActivity.companion;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          KkmVM kkmVM = activity.kkmVM;
          if (kkmVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kkmVM");
            throw null;
          }
          // The dialog is offered only when the transactions type is 2; otherwise the call does
          // nothing.
          if (kkmVM.getAvailableTransactionsType() == 2) {
            Long selectedDate = activity.getState().date;
            int dialogCompanion = DateDialogFragment.companion;
            // without a selected date, default to the start of today in UTC
            Long date = selectedDate == null
                ? Long.valueOf(new LocalDateTime().withTime(0, 0, 0, 0).toDateTime(DateTimeZone.UTC)
                .getMillis()) : selectedDate;
            DateDialogFragment dialog = new DateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("ARG_DATE", date);
            dialog.setArguments(bundle);
            dialog.d(activity.getSupportFragmentManager(), DateDialogFragment.class.getName());
          }
          return;
        }
      default:
        {
          OperationListActivity activity = this.activity;
          List list = (List) value;
          OperationListActivity.Companion companion = OperationListActivity.companion;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          Intrinsics.checkNotNullExpressionValue(list, "it");
          // The spinner is stopped before the list is replaced, even when the list is empty.
          activity.getBinding().swipeRefresh.setRefreshing(false);
          activity.operations = list;
          activity.updateAdapter();
          return;
        }
    }
  }
}
