/*
 * Handles chart menu clicks: type 0 opens a pay-type picker, and any other type asks the chart
 * renderer to refresh.
 */
package app.period;

import android.view.View;

import java.util.List;

import app.stats.PayType;
import app.listdialog.ListDialogBuilder;
import ofd.first.businesshelper.charts.ChartController;

public final class ChartMenuClickListener implements View.OnClickListener {
    public final int type;
    public final ChartController controller;

    public ChartMenuClickListener(ChartController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 0: {
ChartController controller= this.controller;
                // The picker opens only when the renderer's current pay-type value is present and
                // holds at least two entries. With none or one there is nothing to choose, so the
                // click does nothing.
                List<PayType> paymentsList = (List) controller.chartRenderer.getPayTypes().getValue();
                if (paymentsList == null) {
                    return;
                }
                if (paymentsList.size() <= 1) {
                    return;
                }

                ListDialogBuilder builder = new ListDialogBuilder(controller.getRootContext());
                for (PayType paymentType : paymentsList) {
                    // Each pay type becomes one dialog row with its icon and short label, and
                    // picking that row runs a ChartDisplayTask for that type.
                    builder.addItem(paymentType.iconRes, paymentType.shortLabel, new ChartDisplayTask(controller, paymentType));
                }
                builder.show();
                return;
            }
            default: {
ChartController controller= this.controller;
                controller.chartRenderer.refresh();
                return;
            }
        }
    }
}
