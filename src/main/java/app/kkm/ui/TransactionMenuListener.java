/*
 * Menu item listener that calls applyTypeFilter on OperationListActivity with the system name
 * given at construction.
 */
package app.kkm.ui;

import android.view.MenuItem;

import ofd.first.businesshelper.ui.statistics.OperationListActivity;

public final class TransactionMenuListener implements MenuItem.OnMenuItemClickListener {
  public final OperationListActivity activity;
  public final String transactionSystemName;

  public TransactionMenuListener(OperationListActivity activity, String transactionSystemName) {
    this.activity = activity;
    this.transactionSystemName = transactionSystemName;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    OperationListActivity activity = this.activity;
    String transactionSystemName = this.transactionSystemName;
    // Fails fast if the name is null, before applyTypeFilter is called.
    activity.applyTypeFilter(transactionSystemName);
    // Returning true marks the click as consumed, so Android runs no further handling for this
    // item.
    return true;
  }
}
