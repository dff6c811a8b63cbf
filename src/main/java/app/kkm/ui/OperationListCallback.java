package app.kkm.ui;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Pull-to-refresh reloads operations. For call, kind 1 takes a Void and may open the date
 * dialog; any other kind takes the loaded operations list.
 */
public final class OperationListCallback implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {
  // selects which of the merged callbacks call() performs
  public final int kind;
  public final OperationListActivity activity;

  public OperationListCallback(OperationListActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    OperationListActivity operationListActivity = this.activity;
    operationListActivity.loadTransactions();
  }

  @Override
  public void call(Object value) {
    switch (kind) {
      case 1:
        {
          OperationListActivity activity = this.activity;
          // The cast throws ClassCastException if a kind is paired with the wrong value type.
          KkmVM kkmVM = activity.kkmVM;
          if (kkmVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kkmVM");
            throw null;
          }
          // The dialog is offered only when the transactions type is 2; otherwise the call does
          // nothing.
          if (kkmVM.getAvailableTransactionsType() == 2) {
            Long selectedDate = activity.getFilter().getDateOrNull();
            int dialogCompanion = DatePickerFragment.DEFAULT_MODE;
            // without a selected date, default to the start of today in UTC
            Long date = selectedDate == null
                ? Long.valueOf(new LocalDateTime().withTime(0, 0, 0, 0).toDateTime(DateTimeZone.UTC)
                .getMillis()) : selectedDate;
            DatePickerFragment dialog = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("ARG_DATE", date);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), DatePickerFragment.class.getName());
          }
          return;
        }
      default:
        {
          OperationListActivity activity = this.activity;
          List list = (List) value;
          // The spinner is stopped before the list is replaced, even when the list is empty.
          activity.getViewBinding().swipeRefresh.setRefreshing(false);
          // The first-load progress gives way to the list.
          activity.getViewBinding().firstLoadProgress.setVisibility(View.GONE);
          activity.getViewBinding().operationsList.setVisibility(View.VISIBLE);
          activity.setTransactions(list);
          activity.refreshOperationList();
          return;
        }
    }
  }
}
