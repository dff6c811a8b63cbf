/*
 * Handles two operation-list events for OperationListActivity, chosen by kind. Kind 0 opens a
 * shift number picker, but only when the KKM's available transactions type is 2. Any other kind
 * ends a failed operations load: it stops the refresh indicator, shows the list and passes the
 * error to ErrorHandler. Both paths work through the activity's kkmVM, filter, view binding and
 * fragment manager.
 */
package app.kkm.ui;

import android.os.Bundle;
import android.view.View;

import app.core.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

/**
 * For call, kind 0 takes a Void and may open the shift number dialog; any other kind takes a
 * Throwable from loading operations.
 */
public final class OperationListResultCallback implements rx.functions.Action1 {
  // selects which of the merged callbacks call() performs
  public final int kind;
  public final OperationListActivity activity;

  public OperationListResultCallback(OperationListActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void call(Object value) {
    switch (kind) {
      case 0:
        {
          OperationListActivity activity = this.activity;
          KkmVM kkmVM = activity.kkmVM;
          // kkmVM must be set before this fires; otherwise Kotlin's uninitialized-property
          // exception is thrown.
          if (kkmVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kkmVM");
            throw null;
          } else if (kkmVM.getAvailableTransactionsType() == 2) {
            KkmVM kkm = activity.kkmVM;
            if (kkm != null) {
              int lastShiftNumber = kkm.getLastShiftNumber();
              Integer chosenShift = activity.getFilter().getShiftNumberOrNull();
              // The picker starts on the filter's chosen shift, or on the last shift when none is
              // chosen. For example, with last shift 57 and no filter, both max and current are
              // 57.
              int currentShift = chosenShift != null ? chosenShift.intValue() : lastShiftNumber;
              ShiftNumberDialogFragment dialog = new ShiftNumberDialogFragment();
              Bundle bundle = new Bundle();
              bundle.putInt("ARG_MAX_SHIFT", lastShiftNumber);
              bundle.putInt("ARG_CURRENT_SHIFT", currentShift);
              dialog.setArguments(bundle);
              // The dialog's class name serves as its fragment tag.
              dialog.show(activity.getSupportFragmentManager(), ShiftNumberDialogFragment.class.getName());
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("kkmVM");
              throw null;
            }
          }
          return;
        }
      default:
        {
          OperationListActivity activity = this.activity;
          Throwable error = (Throwable) value;
          // This resets the views the same way the success path in OperationListCallback does, so
          // a failed load leaves neither spinner nor first-load progress showing.
          activity.getViewBinding().swipeRefresh.setRefreshing(false);
          activity.getViewBinding().firstLoadProgress.setVisibility(View.GONE);
          activity.getViewBinding().operationsList.setVisibility(View.VISIBLE);
          new ErrorHandler(activity, null).handle(error);
          return;
        }
    }
  }
}
