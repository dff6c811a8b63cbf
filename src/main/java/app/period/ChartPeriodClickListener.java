/*
 * Handles clicks on the chart's selectors, with the type code fixed at construction choosing one
 * of four actions. Code 0 switches the renderer to line charts, code 1 opens a dialog listing
 * every PrimaryType, code 2 opens a dialog listing every Period, and any other code switches to
 * bar charts. Both dialogs add one row per enum value and attach a task that holds the controller
 * and that value. The task runs when its row is picked.
 */
package app.period;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.stats.ChartType;
import app.stats.PrimaryType;
import app.listdialog.ListDialogBuilder;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.charts.ChartController;

public final class ChartPeriodClickListener implements View.OnClickListener {
    public final int type;
    public final ChartController controller;

    public ChartPeriodClickListener(ChartController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 0: {
ChartController controller= this.controller;
                controller.chartRenderer.setChartType(ChartType.LINES);
                return;
            }
            case 1: {
ChartController controller= this.controller;
                ListDialogBuilder builder = new ListDialogBuilder(controller.getRootContext());
                // Rows follow the declaration order of PrimaryType, each with its inactive icon
                // and its title text resolved through the dialog's context.
                for (PrimaryType primaryType : PrimaryType.values()) {
                    int iconInactive = primaryType.getIconInactive();
                    int textRes = primaryType.getTitleRes();
                    ChartRemoveTask removeTask = new ChartRemoveTask(controller, primaryType);
                    String string = builder.getContext().getString(textRes);
                    builder.addItem(iconInactive, string, removeTask);
                }
                builder.show();
                return;
            }
            case 2: {
ChartController controller = this.controller;
                ListDialogBuilder builder = new ListDialogBuilder(controller.getRootContext());

                // The icon and the name come from two separate switches on the period's ordinal.
                // Ordinals 0 to 3 each have an entry, and any other ordinal throws before a row is
                // added for it.
                for (Period period : Period.values()) {
                    int iconRes = 0;
                    switch (period.ordinal()) {
                        case 0:
                            iconRes = R.drawable.ic_today_black_24_x_24;
                            break;
                        case 1:
                            iconRes = R.drawable.ic_week_black_24_px;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_month_black_24_px;
                            break;
                        case 3:
                            iconRes = R.drawable.ic_quarter_black_24_px;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    String periodName = "";
                    switch (period.ordinal()) {
                        case 0:
                            periodName = "День";
                            break;
                        case 1:
                            periodName = "Неделя";
                            break;
                        case 2:
                            periodName = "Месяц";
                            break;
                        case 3:
                            periodName = "Квартал";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // Picking a row runs a ChartUpdateTask for that period.
                    builder.addItem(iconRes, periodName, new ChartUpdateTask(controller, period));
                }
                builder.show();
                return;
            }
            default: {
                ChartController controller= this.controller;
                // Every code other than 0, 1 and 2 lands here.
                controller.chartRenderer.setChartType(ChartType.BARS);
                return;
            }
        }
    }
}
